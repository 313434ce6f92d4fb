package io.mirozo.app.home.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.mirozo.app.home.notification.data.NotificationCenterRepository
import io.mirozo.app.home.notification.data.NotificationDataState
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Notification Center ViewModel.
 */
class NotificationCenterViewModel @Inject constructor(
    private val repository: NotificationCenterRepository
) : ViewModel() {

    // Public state flow - directly from repository
    val changelogState: StateFlow<NotificationDataState> = repository.changelogState
    
    init {
        Logger2.log(LOG_TAG, "init: registering observer and loading data", null)
        // Register observer and start loading data
        repository.registerObserver()
        loadInitialData()
    }

    fun loadInitialData() {
        // Delegate to repository for actual data loading.
        viewModelScope.launch {
            repository.loadInitialData()
        }
    }

    fun loadMoreData() {
        // Delegate to repository for pagination.
        viewModelScope.launch {
            repository.loadMoreData()
        }
    }
    
    fun refreshData() {
        // Refresh data through repository.
        viewModelScope.launch {
            repository.refreshData()
        }
    }

    fun clearError() {
        repository.clearError()
    }

    fun markAsRead(noticeIds: List<String>) {
        // Mark notices as read in repository.
        repository.markAsRead(noticeIds)
    }

    fun clearAllUnread() {
        // Clear all unread messages in repository.
        repository.clearAllUnread()
    }
    
    override fun onCleared() {
        super.onCleared()
        Logger2.log(LOG_TAG, "onCleared: cleaning up repository", null)
        // Clean up repository
        repository.cleanup()
    }
    
    companion object {
        private const val LOG_TAG = "NotificationCenterViewModel"
    }
}
