package io.mirozo.app.assistant.data

/** The assistant's activity reports, one group a day, newest first, as paged. */
data class ActivityDataState(
    val activities: List<DailyActivityGroup> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
)
