package io.mirozo.app.home.notes.components

import androidx.compose.runtime.Composable

/**
 * Callable wrapper for the overflow chip slot of [NoteTagsRow], showing how many tags
 * did not fit into the row.
 */
internal class ActualOverflowPlaceable(
    private val remainingCount: Int,
    private val onShowAllClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Shows only the count of tags hidden from the row. OverflowPlaceable shows the total
        // instead.
        OverflowChip(count = remainingCount, onClick = onShowAllClick)
    }
}
