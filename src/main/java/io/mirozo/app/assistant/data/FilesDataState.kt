/*
 * Snapshot of a paged file list, with separate load, refresh and load-more flags and an error
 * message.
 */
package io.mirozo.app.assistant.data

data class FilesDataState(
    val files: List<ProfileFile> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null
)
