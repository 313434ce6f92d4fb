package io.mirozo.app.home.notes.data

import io.mirozo.app.home.notes.Note

/**
 * Data state for notes list.
 */
data class NotesDataState(
    val notes: List<Note> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null,
)
