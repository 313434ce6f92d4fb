/*
 * Immutable snapshot of a schedule list with its loading, refreshing, paging and error flags.
 */
package io.mirozo.app.assistant.data

data class ScheduleDataState(
    val schedules: List<Schedule> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
)
