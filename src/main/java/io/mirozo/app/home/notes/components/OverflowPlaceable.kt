package io.mirozo.app.home.notes.components

import androidx.compose.runtime.Composable
import io.mirozo.app.home.notes.NoteTag

/**
 * Callable wrapper for the overflow chip slot of [NoteTagsRow], showing the total number of tags.
 */
internal class OverflowPlaceable(
    private val tags: List<NoteTag>,
    private val onShowAllClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Counts every tag, including those already visible in the row. An empty list shows zero.
        OverflowChip(count = tags.size, onClick = onShowAllClick)
    }
}
