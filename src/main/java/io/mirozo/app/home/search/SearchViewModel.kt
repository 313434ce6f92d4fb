/*
 * Drives the search screen. It keeps the query text in its own flow and passes the repository's
 * state straight through to the UI. Typed queries are debounced by 300 ms, while searchImmediately
 * skips the delay. Only one search job is tracked, so each new query or clear cancels the one
 * before it, and a blank query clears the results instead of searching. When the ViewModel is
 * cleared, it closes the repository's searchVm and sets it to null.
 */
package io.mirozo.app.home.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository
) : ViewModel() {

    companion object {
        private const val TAG = "SearchViewModel"
        private const val DEBOUNCE_DELAY_MS = 300L
    }

    // Expose search data state from repository
    val dataState: StateFlow<SearchDataState> = searchRepository.state

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Tracks only the debounced or immediate search; loadMore coroutines are not stored here, so
     * cancelling this job does not stop them.
     */
    private var searchJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        Logger2.d(TAG, "onCleared", null)
        searchJob?.cancel()

        // Release the repository's native search VM
        Logger2.d("SearchRepository", "cleanup: starting cleanup", null)
        searchRepository.searchVm?.close()
        // Nulling the field after closing it means a later pass through this code skips the close
        // through the safe call.
        searchRepository.searchVm = null
        Logger2.d("SearchRepository", "cleanup: completed", null)
    }

    fun updateQuery(query: String) {
        _searchQuery.value = query
        Logger2.d(TAG, "updateQuery: $query", null)

        // Cancel previous search job
        searchJob?.cancel()

        // Handle empty or blank query
        if (query.isBlank()) {
            searchRepository.clear()
            return
        }

        // Start new search with debounce
        searchJob = viewModelScope.launch {
            // If another updateQuery arrives within 300 ms, the job is cancelled during this delay
            // and its search never runs, so typing "a" and then "ab" quickly searches only "ab".
            delay(DEBOUNCE_DELAY_MS) // Debounce search queries
            search(query)
        }
    }

    fun searchImmediately(query: String) {
        _searchQuery.value = query

        searchJob?.cancel()

        if (query.isBlank()) {
            searchRepository.clear()
            return
        }

        searchJob = viewModelScope.launch {
            search(query)
        }
    }

    fun loadMore() {
        val currentState = dataState.value
        // Nothing happens while a page is already loading or when the state says no more pages
        // remain.
        if (!currentState.isLoadingMore && currentState.hasMore) {
            viewModelScope.launch {
                Logger2.d(TAG, "loadMore", null)
                searchRepository.loadMore()
            }
        }
    }

    fun clear() {
        Logger2.d(TAG, "clear", null)
        searchJob?.cancel()
        // Resetting the query as well as the results keeps the search field and the result list
        // consistent.
        _searchQuery.value = ""
        searchRepository.clear()
    }

    private suspend fun search(query: String) {
        Logger2.d(TAG, "search: $query", null)
        searchRepository.search(query, objTypes = null)
    }
}
