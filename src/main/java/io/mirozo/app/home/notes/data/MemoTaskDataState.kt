package io.mirozo.app.home.notes.data

import io.mirozo.app.home.notes.MemoTask

/**
 * Data state for memo tasks.
 */
data class MemoTaskDataState(
    val tasks: List<MemoTask> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
)
