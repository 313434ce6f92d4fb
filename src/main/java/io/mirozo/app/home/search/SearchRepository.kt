package io.mirozo.app.home.search

import com.bytedance.axon.axon_android.SearchVm
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

/** The search over the user's tasks and messages: the current results, paging and flags. */
data class SearchDataState(
    val results: List<SearchResultItem> = emptyList(),
    val query: String = "",
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val cursor: String = "",
    val total: Long = 0L,
    val error: String? = null,
    val hasSearched: Boolean = false,
)

/**
 * Runs searches through the native SearchVm (taken lazily from the current user) and keeps the
 * results in [state]. A new query replaces the results; loadMore appends the next page.
 */
class SearchRepository @Inject constructor(
    private val rustViewModel: RustViewModel,
) {
    internal val stateFlow = MutableStateFlow(SearchDataState())
    val state: StateFlow<SearchDataState> = stateFlow.asStateFlow()

    /** Released by the view model when it is cleared. */
    var searchVm: SearchVm? = null

    private fun getOrCreateSearchVm(): SearchVm? {
        if (searchVm == null) searchVm = rustViewModel.currentUserVM?.getSearchVm()
        return searchVm
    }

    /** Searches [query] from its first page. objTypes narrows nothing here: the core searches all. */
    suspend fun search(query: String, objTypes: List<String>?): Result<List<SearchResultItem>> {
        val vm = getOrCreateSearchVm() ?: return Result.failure(IllegalStateException("SearchVm is null"))
        stateFlow.value = stateFlow.value.copy(query = query, isLoading = true, error = null)
        return suspendCancellableCoroutine { continuation ->
            vm.search(query, "", SearchRepositorySearchCallback(this, query, continuation))
        }
    }

    /** The next page of the current query, appended to the results. */
    suspend fun loadMore() {
        val current = stateFlow.value
        val vm = getOrCreateSearchVm() ?: return
        if (!current.hasMore || current.isLoadingMore) return
        stateFlow.value = current.copy(isLoadingMore = true)
        val page = suspendCancellableCoroutine<Result<List<SearchResultItem>>> { continuation ->
            vm.search(current.query, current.cursor, SearchRepositorySearchCallback(this, current.query, continuation))
        }
        page.onSuccess { items ->
            stateFlow.value = stateFlow.value.copy(results = current.results + items)
        }
        Logger2.info("SearchRepository", "loadMore: ${page.getOrNull()?.size ?: 0} more", null)
    }

    fun clear() {
        searchVm?.clear()
        stateFlow.value = SearchDataState()
    }
}
