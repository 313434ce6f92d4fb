/*
 * Keeps a StateFlow of changelog notifications in step with a NotificationCenterVm taken from the
 * current user VM of RustViewModel. The VM is looked up on first use and cached until cleanup
 * closes it. Initial load, paging and refresh wrap the VM's callback fetches as suspending calls
 * and fold each result into a new NotificationDataState copy. An observer pushes later VM updates
 * into the same flow. Mark-read and clear-unread calls only log their outcome and leave the flow
 * alone; cleanup removes the observer before closing the VM.
 */
package io.mirozo.app.home.notification.data

import com.bytedance.axon.axon_android.ClearUnreadCallback
import com.bytedance.axon.axon_android.MarkReadCallback
import com.bytedance.axon.axon_android.NoticeContentType
import com.bytedance.axon.axon_android.NotificationCenterState
import com.bytedance.axon.axon_android.NotificationCenterVm
import com.bytedance.axon.axon_android.NotificationListCallback
import com.bytedance.axon.axon_android.NotificationObserver
import io.mirozo.app.rust.jvm.RustViewModel
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

private const val TAG = "NotificationCenterRepository"

/**
 * Changelog-only data repository for Notification Center
 */
class NotificationCenterRepository
    @Inject
    constructor(
        private val rustViewModel: RustViewModel,
    ) {
        // NotificationCenterVm caching (managed here for data operations)
        private var notificationVm: NotificationCenterVm? = null

        // Observer registration for real-time updates
        private var observerId: String? = null

        // Reactive changelog state
        private val _changelogState =
            MutableStateFlow(
                NotificationDataState(),
            )
        // Read-only view; collectors see each new copy assigned to _changelogState, and every
        // write below replaces the whole state value.
        val changelogState: StateFlow<NotificationDataState> = _changelogState.asStateFlow()

        // MARK: - Core Data Operations

        /**
         * Initial data loading - loads both cache and network data
         */
        suspend fun loadInitialData() {
            // Prevent multiple simultaneous loads
            if (_changelogState.value.isLoading) {
                // A second call while a load is in flight does nothing; isLoading is cleared only
                // by updateChangelogState, the observer's onFailed, or the catch at the end of
                // this method.
                return
            }

            Logger2.info(TAG, "loadInitialData")

            // Clearing error here stops an old message from showing while the new load runs.
            _changelogState.value = _changelogState.value.copy(isLoading = true, error = null)

            // Step 1: Load from cache if available
            try {
                // The cache result is applied first so items can appear before the network
                // answers; a successful cache read already sets isLoading back to false through
                // updateChangelogState.
                val cacheState = loadFromCache()
                Logger2.info(TAG, "loadInitialData: cacheSize=${cacheState.changelogData.noticeListForUi.size}")
                updateChangelogState(cacheState)
            } catch (e: Exception) {
                // A cache failure is only logged and the network step still runs, so the error
                // field reflects the network outcome alone.
                Logger2.warn(TAG, "loadInitialData: cache load failed", e)
                // Don't set error state yet, network load might succeed
            }

            // Step 2: Load from network (force refresh for fresh data)
            try {
                // reload = true asks for the list from its start, and its items replace whatever
                // the cache step put in.
                val networkState = fetchNotificationList(NoticeContentType.Changelog, reload = true)
                Logger2.info(TAG, "loadInitialData: networkSize=${networkState.changelogData.noticeListForUi.size}")
                updateChangelogState(networkState)
            } catch (e: Exception) {
                // On network failure any cached items stay in place; only the loading flag and the
                // error text change.
                _changelogState.value =
                    _changelogState.value.copy(
                        isLoading = false,
                        error = e.message ?: "Unknown error occurred",
                    )
            }
        }

        /**
         * Load more data for pagination
         */
        suspend fun loadMoreData() {
            // This snapshot serves both the guard below and the value written back on failure.
            val currentState = _changelogState.value

            // Check if already loading more
            if (currentState.isLoadingMore || !currentState.hasMore || currentState.isLoading) {
                // Paging is skipped when the last result said there is no more, or when any other
                // load is running.
                return
            }

            Logger2.info(TAG, "loadMoreData")

            _changelogState.value = currentState.copy(isLoadingMore = true, error = null)

            try {
                // reload = false asks for the next page; updateChangelogState sets items to the
                // list the VM returns as it stands, with no appending done in this class.
                val networkState = fetchNotificationList(NoticeContentType.Changelog, reload = false)
                updateChangelogState(networkState)
            } catch (e: Exception) {
                // The failure path writes from the earlier snapshot, not the live value, so any
                // change made to the flow since the snapshot, for example by the observer, is
                // replaced.
                _changelogState.value =
                    currentState.copy(
                        isLoadingMore = false,
                        error = e.message ?: "Unknown error occurred",
                    )
            }
        }

        /**
         * Refresh data by reloading
         */
        suspend fun refreshData() {
            val currentState = _changelogState.value

            // Check if already refreshing
            if (currentState.isRefreshing || currentState.isLoading) {
                return
            }

            Logger2.info(TAG, "refreshData")

            _changelogState.value = currentState.copy(isRefreshing = true, error = null)

            try {
                val refreshState = fetchNotificationList(NoticeContentType.Changelog, reload = true)
                // Fields are set here instead of through updateChangelogState, so isLoading and
                // isLoadingMore keep whatever values they had.
                _changelogState.value =
                    _changelogState.value.copy(
                        items = refreshState.changelogData.noticeListForUi,
                        hasMore = refreshState.changelogData.hasMore,
                        isRefreshing = false,
                        error = null,
                    )
            } catch (e: Exception) {
                _changelogState.value =
                    _changelogState.value.copy(
                        isRefreshing = false,
                        error = e.message ?: "Unknown error occurred",
                    )
            }
        }

        // MARK: - Notification Operations

        fun markAsRead(noticeIds: List<String>) {
            // An empty list returns before the VM is looked up.
            if (noticeIds.isEmpty()) return

            val vm = getOrCreateNotificationVm()
            // With no current user VM there is nothing to call; the request is dropped after a
            // warning.
            if (vm == null) {
                Logger2.warn(TAG, "markAsRead: NotificationCenterVm not available")
                return
            }

            Logger2.info(TAG, "markAsRead: marking ${noticeIds.size} notifications as read")

            // The callback only logs; changelogState is not changed by this method.
            vm.markAsRead(noticeIds, object : MarkReadCallback {
                override fun onSuccess(markedIds: List<String>) {
                    Logger2.info(TAG, "markAsRead onSuccess: marked ${markedIds.size} notifications")
                }

                override fun onFailed(error: String) {
                    Logger2.error(TAG, "markAsRead onFailed: $error")
                }
            })
        }

        fun clearAllUnread() {
            val vm = getOrCreateNotificationVm()
            if (vm == null) {
                Logger2.warn(TAG, "clearAllUnread: NotificationCenterVm not available")
                return
            }

            Logger2.info(TAG, "clearAllUnread: clearing all unread notifications")

            // Clears unread marks for the Changelog tab only.
            vm.clearAllUnread(NoticeContentType.Changelog, null, object : ClearUnreadCallback {
                override fun onSuccess() {
                    Logger2.info(TAG, "clearAllUnread onSuccess")
                }

                override fun onFailed(error: String) {
                    Logger2.error(TAG, "clearAllUnread onFailed: $error")
                }
            })
        }

        /**
         * Clear error state
         */
        fun clearError() {
            // Only the error is reset; items and loading flags are kept.
            _changelogState.value = _changelogState.value.copy(error = null)
        }

        /**
         * Setup observer for real-time updates
         */
        fun registerObserver() {
            Logger2.info(TAG, "registerObserver")

            val vm = getOrCreateNotificationVm()
            if (vm == null) {
                Logger2.warn(TAG, "registerObserver: NotificationCenterVm not available")
                return
            }

            // Create observer
            val observerId = UUID.randomUUID().toString()
            // Each call makes a new id and overwrites the stored one, so only the latest
            // registration can later be removed by unregisterObserver.
            this.observerId = observerId

            vm.addObserver(
                observerId = observerId,
                observer = object : NotificationObserver {
                    // Each update rebuilds items, hasMore and the loading flags from the VM state;
                    // assigning a MutableStateFlow value is safe from whatever thread the VM calls
                    // back on.
                    override fun onStateUpdated(state: NotificationCenterState) {
                        Logger2.info(TAG, "Observer onStateUpdated: changelogSize=${state.changelogData.noticeListForUi.size}")

                        // Update changelog data from state
                        updateChangelogState(state)
                    }

                    override fun onFailed(error: String) {
                        Logger2.error(TAG, "Observer onFailed: $error")
                        // An observer failure ends the loading flag and shows the error but keeps
                        // the current items.
                        _changelogState.value = _changelogState.value.copy(isLoading = false, error = error)
                    }
                },
            )
        }

        /**
         * Unregister observer
         */
        fun unregisterObserver() {
            Logger2.info(TAG, "unregisterObserver")

            // Does nothing when no observer id is stored; the id is cleared even if the VM is
            // already gone.
            observerId?.let { id ->
                notificationVm?.removeObserver(id)
                observerId = null
            }
        }

        /**
         * Cleanup resources when repository is no longer needed
         */
        fun cleanup() {
            Logger2.info(TAG, "cleanup: starting cleanup")

            // Remove observer first
            unregisterObserver()

            // Close and clear NotificationCenterVm reference
            notificationVm?.close()
            // Dropping the reference makes the next getOrCreateNotificationVm ask the user VM
            // again.
            notificationVm = null

            Logger2.info(TAG, "cleanup: completed")
        }

        // MARK: - Private Helper Methods

        /**
         * Get or create the NotificationCenterVm instance
         */
        private fun getOrCreateNotificationVm(): NotificationCenterVm? {
            // A null result is not cached, so every later call retries the lookup, for example
            // once a user VM exists.
            if (notificationVm == null) {
                val userVM = rustViewModel.currentUserVM
                notificationVm = userVM?.getNotificationCenterVm()
                if (notificationVm != null) {
                    Logger2.info(TAG, "NotificationCenterVm created and cached")
                }
            }
            return notificationVm
        }

        /**
         * Convert callback-based method to suspend function for fetching notifications
         */
        private suspend fun fetchNotificationList(
            contentType: NoticeContentType,
            reload: Boolean,
        ): NotificationCenterState =
            suspendCancellableCoroutine { continuation ->
                val vm = getOrCreateNotificationVm()
                if (vm == null) {
                    // Reporting a missing VM as an exception lets the callers turn it into the
                    // error text "NotificationCenterVm is null".
                    continuation.resumeWithException(IllegalStateException("NotificationCenterVm is null"))
                    return@suspendCancellableCoroutine
                }

                // Exactly one callback resumes the continuation; a failure string such as
                // "timeout" becomes RuntimeException("timeout"), which the callers store as error
                // = "timeout".
                vm.fetchNotificationList(
                    tab = contentType,
                    reload = reload,
                    callback = object : NotificationListCallback {
                        override fun onSuccess(state: NotificationCenterState) {
                            continuation.resume(state)
                        }

                        override fun onFailed(error: String) {
                            continuation.resumeWithException(RuntimeException(error))
                        }
                    },
                )
            }

        /**
         * Load notification list from cache
         */
        private suspend fun loadFromCache(): NotificationCenterState =
            suspendCancellableCoroutine { continuation ->
                val vm = getOrCreateNotificationVm()
                if (vm == null) {
                    Logger2.error(TAG, "loadFromCache: NotificationCenterVm null")
                    // Same failure path as fetchNotificationList, but loadInitialData only logs it
                    // and carries on to the network step.
                    continuation.resumeWithException(IllegalStateException("NotificationCenterVm is null"))
                    return@suspendCancellableCoroutine
                }

                // The cache read takes no tab or reload argument; callers read the changelog list
                // from the returned state.
                vm.loadNotificationListFromCache(
                    object : NotificationListCallback {
                        override fun onSuccess(state: NotificationCenterState) {
                            continuation.resume(state)
                        }

                        override fun onFailed(error: String) {
                            Logger2.error(TAG, "Failed to load cache: $error")
                            continuation.resumeWithException(RuntimeException(error))
                        }
                    },
                )
            }

        /**
         * Update changelog state from NotificationCenterState
         */
        private fun updateChangelogState(state: NotificationCenterState) {
            // Shared by initial load, paging and the observer; it resets isLoading and
            // isLoadingMore but not isRefreshing, so an observer update during a refresh leaves
            // isRefreshing true until refreshData finishes.
            _changelogState.value =
                _changelogState.value.copy(
                    items = state.changelogData.noticeListForUi,
                    hasMore = state.changelogData.hasMore,
                    isLoading = false,
                    isLoadingMore = false,
                    error = null,
                )
        }
    }
