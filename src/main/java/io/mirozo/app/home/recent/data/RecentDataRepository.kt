/*
 * Keeps a list of recent documents in a StateFlow. The list is fed by a RecentDocumentsVm that is
 * taken from the Rust view model and cached. Each callback-based call on that view model is
 * wrapped in suspendCancellableCoroutine, so loading, paging, refreshing and deleting can be
 * awaited. Every result becomes a list of PageItems, deduplicated by id and sorted newest first,
 * before it is published. loadInitialData shows cached data and then network data, loadMoreData
 * merges new items into the list, refreshData replaces the list, and the registered observer
 * replaces items whenever it receives a push. cleanup removes the observer and closes the view
 * model; the next call that needs it fetches a new one.
 */
package io.mirozo.app.home.recent.data

import com.bytedance.axon.axon_android.NodeEntity
import com.bytedance.axon.axon_android.OperationCallback
import com.bytedance.axon.axon_android.RecentDocumentsCallback
import com.bytedance.axon.axon_android.RecentDocumentsVm
import com.bytedance.axon.axon_android.RecentState
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.rust.jvm.RustViewModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2

/**
 * Every public method reads _dataState.value and writes back a new copy, so consumers of dataState
 * only ever see whole snapshots.
 */
class RecentDataRepository @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    /**
     * The isLoading, isLoadingMore and isRefreshing flags stored here are the guards that stop the
     * load methods from starting while another one is in progress.
     */
    private val _dataState = MutableStateFlow(RecentDataState())
    val dataState: StateFlow<RecentDataState> = _dataState.asStateFlow()

    /**
     * Stays null until getOrCreateRecentVm first obtains a view model, and is set back to null by
     * cleanup.
     */
    private var recentVm: RecentDocumentsVm? = null
    private var isFirstLoad = true
    /**
     * Holds the id of the last registered observer so that unregisterPageCreationObserver can
     * remove it; registering again overwrites it.
     */
    private var observerID: String? = null

    /**
     * openTime is multiplied by 1000 to turn seconds into milliseconds, so 12 becomes Date(12000).
     * A blank title shows as "Untitled", but generateSummary still receives the raw title.
     */
    private fun convertToPageItems(nodeEntities: Collection<NodeEntity>): List<PageItem> {
        val mapped = nodeEntities.map { node ->
            PageItem(
                id = node.objId,
                title = node.title.takeIf { it.isNotBlank() } ?: "Untitled",
                summary = node.extra?.summary?.takeIf { it.isNotEmpty() } ?: generateSummary(node.title),
                isAIEditing = isAIEditing(node.extra?.generatorStatus),
                date = Date(node.openTime * 1000),
                pageUrl = node.rustExtra.detailUrl,
                linkToken = node.extra?.linkToken,
                nodeToken = node.objToken,
                subType = node.subType,
                hasActiveTask = node.hasActiveTask
            )
        }

        // distinctBy keeps the first item for each id in iteration order; for example, three nodes
        // where two share an id give two items and log "dropped 1".
        val unique = mapped.distinctBy { it.id }
        if (unique.size != mapped.size) {
            Logger2.warn(
                "RecentDataRepository",
                "convertToPageItems: dropped ${mapped.size - unique.size} duplicate id(s); raw=${mapped.size}, unique=${unique.size}",
                null
            )
        }
        // The sort is stable, so items with the same date keep their order from the map.
        return unique.sortedByDescending { it.date }
    }

    /**
     * Used only when the node has no non-empty summary. A blank title gives "Empty document", a
     * title longer than 50 characters gives generic text, and any other title is placed into the
     * sentence.
     */
    private fun generateSummary(title: String): String {
        if (title.isBlank()) return "Empty document"
        return if (title.length > 50) "This document contains detailed information about various topics..."
        else "This document is about $title and contains additional details."
    }

    /**
     * If currentUserVM or getRecentVm returns null, nothing is cached, so the lookup runs again on
     * the next call.
     */
    private fun getOrCreateRecentVm(): RecentDocumentsVm? {
        if (recentVm == null) {
            recentVm = rustViewModel.currentUserVM?.getRecentVm()
            if (recentVm != null) {
                Logger2.info("RecentDataRepository", "RecentVm created and cached", null)
            }
        }
        return recentVm
    }

    /**
     * A null status means false. Otherwise the result is true only when fromValue maps the status
     * to Running.
     */
    private fun isAIEditing(status: Long?) =
        status?.let { PageItem.DocumentGenerationStatus.fromValue(it) } == PageItem.DocumentGenerationStatus.Running

    /**
     * The coroutine is resumed once, with either the cached RecentState or an exception. A missing
     * view model fails at once with IllegalStateException.
     */
    private suspend fun loadCacheRecentDocuments(): RecentState =
        suspendCancellableCoroutine { continuation ->
            val recentVm = getOrCreateRecentVm()
            if (recentVm == null) {
                Logger2.error("RecentDataRepository", "loadCacheRecentDocuments: RecentVm null", null)
                continuation.resumeWithException(IllegalStateException("RecentVm is null"))
                return@suspendCancellableCoroutine
            }

            recentVm.loadRecentDocumentsFromCache(object : RecentDocumentsCallback {
                override fun onSuccess(documents: RecentState) {
                    continuation.resume(documents)
                }

                override fun onFailed(error: String) {
                    Logger2.error("RecentDataRepository", "Failed to load cache recent documents: $error", null)
                    continuation.resumeWithException(RuntimeException(error))
                }
            })
        }

    /**
     * loadInitialData and refreshData pass reload = true; loadMoreData uses the default of false.
     * Any failure reaches the caller as an exception.
     */
    private suspend fun loadRecentDocuments(reload: Boolean = false): RecentState =
        suspendCancellableCoroutine { continuation ->
            val recentVm = getOrCreateRecentVm()
            if (recentVm == null) {
                continuation.resumeWithException(IllegalStateException("RecentVm is null"))
                return@suspendCancellableCoroutine
            }

            recentVm.fetchRecentDocuments(reload, object : RecentDocumentsCallback {
                override fun onSuccess(documents: RecentState) {
                    continuation.resume(documents)
                }

                override fun onFailed(error: String) {
                    continuation.resumeWithException(RuntimeException(error))
                }
            })
        }

    /**
     * handleRecentState sets isLoading back to false once the cache step succeeds, so the
     * isLoading flag no longer blocks other calls while the network step is running.
     */
    suspend fun loadInitialData() {
        if (_dataState.value.isLoading) return
        Logger2.info("RecentDataRepository", "loadInitialData", null)
        _dataState.value = _dataState.value.copy(isLoading = true, error = null)

        // Show cached documents first; a cache failure falls through to the network fetch.
        try {
            val docs = loadCacheRecentDocuments()
            Logger2.info("RecentDataRepository", "loadInitialData: cacheSize=${docs.nodeMap.values.size}", null)
            handleRecentState(docs)
        } catch (e: Exception) {
            Logger2.warn("RecentDataRepository", "loadInitialData: cache load failed", e)
        }

        try {
            // The network result replaces whatever the cache step published.
            val docs = loadRecentDocuments(reload = true)
            Logger2.info("RecentDataRepository", "loadInitialData: network size=${docs.nodeMap.values.size}", null)
            handleRecentState(docs)

            isFirstLoad = false
        } catch (e: Exception) {
            // copy keeps any items already shown from the cache and only adds the error message.
            _dataState.value = _dataState.value.copy(
                isLoading = false,
                error = e.message ?: "Unknown error occurred"
            )
        }
    }

    suspend fun loadMoreData() {
        val currentState = _dataState.value
        // Paging is skipped while any load is running or when the last response reported no more
        // items.
        if (currentState.isLoadingMore || !currentState.hasMore || currentState.isLoading) return

        Logger2.info("RecentDataRepository", "loadMoreData", null)
        _dataState.value = currentState.copy(isLoadingMore = true, error = null)

        try {
            val docs = loadRecentDocuments()
            val newItems = convertToPageItems(docs.nodeMap.values)
            val existing = currentState.items
            // Items already in the list win over incoming items with the same id; for example,
            // existing ids {a, b} and new ids {b, c} merge into a, b, c, then sort by date.
            val existingIds = existing.map { it.id }.toSet()
            val filteredNewItems = newItems.filter { it.id !in existingIds }
            val merged = (existing + filteredNewItems)
                .distinctBy { it.id }
                .sortedByDescending { it.date }

            // The state is built fresh, so every field not passed here takes its default value
            // from RecentDataState.
            _dataState.value = RecentDataState(
                items = merged,
                isLoading = false,
                isLoadingMore = false,
                hasMore = docs.hasMore,
                error = null
            )
        } catch (e: Exception) {
            // The snapshot taken before the fetch is restored, so any item changes that arrived
            // during the fetch, for example from the observer, are replaced.
            _dataState.value = currentState.copy(
                isLoadingMore = false,
                error = e.message ?: "Unknown error occurred"
            )
        }
    }

    /**
     * Replaces the whole list with the reloaded result instead of merging it.
     */
    suspend fun refreshData() {
        if (_dataState.value.isRefreshing || _dataState.value.isLoading) return

        Logger2.info("RecentDataRepository", "refreshData", null)
        _dataState.value = _dataState.value.copy(isRefreshing = true, error = null)

        try {
            val docs = loadRecentDocuments(reload = true)
            val pageItems = convertToPageItems(docs.nodeMap.values)

            _dataState.value = RecentDataState(
                items = pageItems,
                isRefreshing = false,
                hasMore = docs.hasMore,
                error = null
            )
        } catch (e: Exception) {
            // On failure the current items stay on screen and only the error is set.
            _dataState.value = _dataState.value.copy(
                isRefreshing = false,
                error = e.message ?: "Unknown error occurred"
            )
        }
    }

    fun registerRecentDocumentsObserver() {
        Logger2.info("RecentDataRepository", "registerRecentDocumentsObserver", null)
        val recentVm = getOrCreateRecentVm()
        if (recentVm == null) {
            Logger2.warn("RecentDataRepository", "registerRecentDocumentsObserver: RecentVm not available", null)
            return
        }
        // Each call registers under a new random id.
        val id = UUID.randomUUID().toString()
        observerID = id
        recentVm.addRecentDocumentsObserver(id, object : RecentDocumentsCallback {
            override fun onSuccess(documents: RecentState) {
                documents.nodeMap.values.forEach { value ->
                    if (value.hasActiveTask) {
                        Logger2.info(
                            "RecentDataRepository",
                            "hasActiveTaskaaaaaa is: title=${value.title},hasActiveTask=${value.hasActiveTask}",
                            null
                        )
                    }
                }

                Logger2.info(
                    "RecentDataRepository",
                    "registerRecentDocumentsObserver onSuccess: documents=${documents.nodeMap.values}",
                    null
                )

                // Each push replaces the items as a whole but keeps the current loading flags,
                // hasMore and error.
                val pageItems = convertToPageItems(documents.nodeMap.values)
                _dataState.value = _dataState.value.copy(
                    items = pageItems,
                    shouldScrollToTop = false
                )
            }

            override fun onFailed(error: String) {
                Logger2.error("RecentDataRepository", "Failed to load recent documents: $error", null)
            }
        })
    }

    fun unregisterPageCreationObserver() {
        Logger2.info("RecentDataRepository", "unregisterPageCreationObserver", null)
        // Nothing happens unless an observer id is stored; the id is cleared even when no view
        // model is cached.
        observerID?.let { id ->
            recentVm?.removeRecentDocumentsObserver(id)
            observerID = null
        }
    }

    /**
     * Items are matched by nodeToken, not by id. The local removal is not undone when the server
     * call fails or the view model is missing; in both cases the method returns false.
     */
    suspend fun deleteDocument(nodeToken: String): Boolean {
        logError("deleteDocument: nodeToken=", nodeToken, "RecentDataRepository", null)
        val currentState = _dataState.value
        // Remove the item locally before the server confirms the deletion.
        val updatedItems = currentState.items.filter { item ->
            item.nodeToken != nodeToken
        }
        _dataState.value = currentState.copy(items = updatedItems)
        val recentVm = getOrCreateRecentVm()
        if (recentVm == null) {
            Logger2.error("RecentDataRepository", "Failed to delete document: RecentVm is null", null)
            return false
        }

        // onFailed resumes with false instead of throwing, so callers always receive a Boolean.
        return suspendCancellableCoroutine { continuation ->
            recentVm.removeRecentDocument(nodeToken, object : OperationCallback {
                override fun onSuccess(message: String) {
                    logError("Document deleted successfully from server: nodeToken=", nodeToken, "RecentDataRepository", null)
                    continuation.resume(true)
                }

                override fun onFailed(error: String) {
                    Logger2.error("RecentDataRepository", "Failed to delete document from server: nodeToken=$nodeToken, error=$error", null)
                    continuation.resume(false)
                }
            })
        }
    }

    fun clearError() {
        _dataState.value = _dataState.value.copy(error = null)
    }

    fun clearScrollToTopState() {
        _dataState.value = _dataState.value.copy(shouldScrollToTop = false)
    }

    /**
     * Builds a fresh state, so isLoadingMore, isRefreshing and every other field not passed fall
     * back to their defaults.
     */
    private fun handleRecentState(recentState: RecentState) {
        val pageItems = convertToPageItems(recentState.nodeMap.values)
        _dataState.value = RecentDataState(
            items = pageItems,
            isLoading = false,
            hasMore = recentState.hasMore,
            error = null
        )
    }

    fun cleanup() {
        Logger2.info("RecentDataRepository", "cleanup: starting cleanup", null)
        // The observer is removed first, because unregistering needs the cached view model, which
        // is closed and cleared on the next lines.
        unregisterPageCreationObserver()
        recentVm?.close()
        recentVm = null
        Logger2.info("RecentDataRepository", "cleanup: completed", null)
    }
}
