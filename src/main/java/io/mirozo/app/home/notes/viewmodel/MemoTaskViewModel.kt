/*
 * Holds one StateFlow of MemoTaskDataState for the memo tasks of a single file token, filled from
 * NotesRepository.loadFlashNoteTasks. initialize has to run first because it sets the token that
 * every later load sends. It then either seeds the state with the given tasks or starts a full
 * load. Initial load and refresh ask with reload = true and replace the list, while loadMoreData
 * asks with reload = false and appends only unseen page tokens. Failures keep the shown tasks and
 * set an error message that clearError removes.
 */
package io.mirozo.app.home.notes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.mirozo.app.home.notes.MemoTask
import io.mirozo.app.home.notes.data.MemoTaskDataState
import io.mirozo.app.home.notes.data.NotesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2

private const val TAG = "MemoTaskViewModel"

/**
 * ViewModel for managing memo task data state and operations.
 * Handles data loading, refresh, pagination, and error states.
 */
@HiltViewModel
class MemoTaskViewModel @Inject constructor(
    private val notesRepository: NotesRepository
) : ViewModel() {

    private val _dataState = MutableStateFlow(MemoTaskDataState())
    val dataState: StateFlow<MemoTaskDataState> = _dataState.asStateFlow()

    /**
     * Stays empty until initialize sets it, and is read again by every later load, so calling a
     * load method first sends an empty token to the repository.
     */
    private var fileToken: String = ""

    /**
     * Initialize with file token and optional initial tasks
     * @param fileToken The file token to load tasks from
     * @param initialTasks Optional initial tasks
     */
    fun initialize(fileToken: String, initialTasks: List<MemoTask>? = null) {
        this.fileToken = fileToken

        // A null or empty list falls through to a repository load. Seeded tasks are marked hasMore
        // = true, so the next loadMoreData still calls the repository even though no page count is
        // known yet.
        if (!initialTasks.isNullOrEmpty()) {
            Logger2.d(TAG, "Using initial tasks: ${initialTasks.size}", null)
            _dataState.value = MemoTaskDataState(
                tasks = initialTasks,
                isLoading = false,
                hasMore = true
            )
        } else {
            loadInitialData()
        }
    }

    /**
     * Load initial data when component first loads
     */
    fun loadInitialData() {
        // Skips the request while a first load is already marked as running, so repeated calls do
        // not start parallel reloads.
        if (_dataState.value.isLoading) return

        Logger2.d(TAG, "loadInitialData: fileToken=$fileToken", null)

        viewModelScope.launch {
            _dataState.value = _dataState.value.copy(isLoading = true, error = null)

            notesRepository.loadFlashNoteTasks(
                fileToken = fileToken,
                reload = true
            ).onSuccess { data ->
                Logger2.d(TAG, "loadInitialData success: ${data.tasks.size} tasks", null)
                // Converts each repository task into a MemoTask from its pageToken, title and
                // pageUrl. The same mapping is repeated in the other load methods.
                val uiTasks = data.tasks.map { dataTask ->
                    MemoTask(dataTask.pageToken, dataTask.title, dataTask.pageUrl)
                }
                // A fresh state is built here rather than a copy, so any field not passed, such as
                // error or isRefreshing, takes MemoTaskDataState's default instead of carrying
                // over.
                _dataState.value = MemoTaskDataState(
                    tasks = uiTasks,
                    isLoading = false,
                    hasMore = data.hasMore
                )
            }.onFailure { error ->
                Logger2.e(TAG, "loadInitialData failed: ${error.message}", null)
                _dataState.value = _dataState.value.copy(
                    isLoading = false,
                    error = error.message ?: "Failed to load tasks"
                )
            }
        }
    }

    /**
     * Load more data for pagination
     */
    fun loadMoreData() {
        val currentState = _dataState.value
        // Paging is allowed only when no page load or first load is running and the last response
        // reported more data.
        if (currentState.isLoadingMore || !currentState.hasMore || currentState.isLoading) return

        Logger2.d(TAG, "loadMoreData: fileToken=$fileToken", null)

        viewModelScope.launch {
            // currentState is the snapshot taken before launch. Both result branches build from
            // it, so changes made to the state while the request runs, such as clearError, are
            // overwritten.
            _dataState.value = currentState.copy(isLoadingMore = true, error = null)

            notesRepository.loadFlashNoteTasks(
                fileToken = fileToken,
                reload = false
            ).onSuccess { data ->
                Logger2.d(TAG, "loadMoreData success: ${data.tasks.size} total tasks", null)
                // Get existing tokens for deduplication
                val existingTokens = currentState.tasks.map { it.pageToken }.toSet()
                // Deduplication uses page tokens. For example, if the shown tokens are {a, b} and
                // the repository returns [b, c], only c is new and the list becomes [a, b, c].
                val uiTasks = data.tasks.map { dataTask ->
                    MemoTask(dataTask.pageToken, dataTask.title, dataTask.pageUrl)
                }
                // Filter out duplicates
                val newTasks = uiTasks.filter { it.pageToken !in existingTokens }
                // Existing order is kept and new tasks go at the end in repository order.
                val allTasks = currentState.tasks + newTasks

                _dataState.value = MemoTaskDataState(
                    tasks = allTasks,
                    isLoadingMore = false,
                    hasMore = data.hasMore
                )
            }.onFailure { error ->
                Logger2.e(TAG, "loadMoreData failed: ${error.message}", null)
                _dataState.value = currentState.copy(
                    isLoadingMore = false,
                    error = error.message ?: "Failed to load more tasks"
                )
            }
        }
    }

    /**
     * Refresh the task list (reload from beginning)
     */
    fun refreshData() {
        if (_dataState.value.isRefreshing || _dataState.value.isLoading) return

        Logger2.d(TAG, "refreshData: fileToken=$fileToken", null)

        viewModelScope.launch {
            _dataState.value = _dataState.value.copy(isRefreshing = true, error = null)

            notesRepository.loadFlashNoteTasks(
                fileToken = fileToken,
                reload = true
            ).onSuccess { data ->
                Logger2.d(TAG, "refreshData success: ${data.tasks.size} tasks", null)
                val uiTasks = data.tasks.map { dataTask ->
                    MemoTask(dataTask.pageToken, dataTask.title, dataTask.pageUrl)
                }
                // A successful refresh replaces the whole list with the first page and drops
                // anything appended by earlier paging.
                _dataState.value = MemoTaskDataState(
                    tasks = uiTasks,
                    isRefreshing = false,
                    hasMore = data.hasMore
                )
            }.onFailure { error ->
                Logger2.e(TAG, "refreshData failed: ${error.message}", null)
                _dataState.value = _dataState.value.copy(
                    isRefreshing = false,
                    error = error.message ?: "Failed to refresh tasks"
                )
            }
        }
    }

    /**
     * Clear the current error state
     */
    fun clearError() {
        // Only the message is cleared, while tasks and loading flags stay as they are.
        _dataState.value = _dataState.value.copy(error = null)
    }
}
