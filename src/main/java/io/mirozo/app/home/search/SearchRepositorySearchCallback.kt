/*
 * Receives the result of a native search, writes it into the repository's shared stateFlow, and
 * resumes one suspended caller with a matching Result. Resuming a continuation twice throws, so
 * each instance should get only one outcome.
 */
package io.mirozo.app.home.search

import com.bytedance.axon.axon_android.SearchCallback
import com.bytedance.axon.axon_android.SearchResponse

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import logging.Logger2

/**
 * Bridges the native search callback to the suspended search call: updates the repository
 * state and resumes [continuation] with the mapped results or the failure.
 */
class SearchRepositorySearchCallback(
    private val repository: SearchRepository,
    private val query: String,
    private val continuation: CancellableContinuation<Result<List<SearchResultItem>>>,
) : SearchCallback {

  override fun onFailed(error: String) {
    Logger2.error("SearchRepository", "search failed: $error", null)
    val stateFlow = repository.stateFlow
    // Failure copies the current state, so earlier items, query and cursor stay. Only the loading
    // flags, error and hasSearched change.
    stateFlow.value = stateFlow.value.copy(
        isLoading = false,
        isLoadingMore = false,
        error = error,
        hasSearched = true,
    )
    // The exception message is the same native error text stored in state.
    continuation.resume(Result.failure(Exception(error)))
  }

  override fun onSuccess(response: SearchResponse) {
    Logger2.info("SearchRepository", "search success: ${response.results.size} results, hasMore=${response.hasMore}, total=${response.total}", null)
    val items = response.results.map { SearchResultItem.fromRust(it) }
    // Success replaces the whole state rather than copying it, so these items take the place of
    // any earlier page instead of being added to it.
    repository.stateFlow.value = SearchDataState(items, query, false, false, response.hasMore, response.cursor, response.total, null, true)
    continuation.resume(Result.success(items))
  }
}
