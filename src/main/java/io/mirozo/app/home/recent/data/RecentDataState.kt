package io.mirozo.app.home.recent.data

/**
 * The recent task list of the drawer: its items (newest first) and the loading, paging and error
 * flags; shouldScrollToTop asks the list to jump back to the first item once.
 */
data class RecentDataState(
    val items: List<PageItem> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
    val shouldScrollToTop: Boolean = false,
)
