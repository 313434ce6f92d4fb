/*
 * Connects the cookie screen to a repository. Loading, error and domain lists are exposed straight
 * from the repository's flows, and only the search text is held here. Each action starts the
 * matching repository call in viewModelScope, and onCleared asks the repository to clean up.
 */
package io.mirozo.app.home.setting.browseruse.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.mirozo.app.home.setting.browseruse.data.BrowserUseCookieRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * ViewModel for Browser Use cookie management.
 */
class BrowserUseCookieViewModel @Inject constructor(
    private val repository: BrowserUseCookieRepository
) : ViewModel() {

    companion object {
        private const val TAG = "BrowserUseCookieVM"
    }

    // Expose repository state
    val isLoading: StateFlow<Boolean> = repository.isLoading
    val error: StateFlow<String?> = repository.error
    val allDomains = repository.domains

    // Search functionality
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
    }

    /**
     * Fetch all cookie domains.
     */
    fun fetchDomains() {
        // Launching in viewModelScope cancels an unfinished fetch when the ViewModel is cleared.
        viewModelScope.launch {
            repository.fetchDomains()
        }
    }

    /**
     * Delete a specific domain.
     */
    fun deleteDomain(domain: String) {
        viewModelScope.launch {
            repository.deleteDomain(domain)
        }
    }

    /**
     * Delete all domains.
     */
    fun deleteAllDomains() {
        viewModelScope.launch {
            repository.deleteAllDomains()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cleanup runs when the ViewModel is cleared, after viewModelScope has been cancelled.
        repository.cleanup()
        Logger2.log(TAG, "ViewModel cleared, repository cleaned up", null)
    }
}
