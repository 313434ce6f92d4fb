package io.mirozo.app.home.notes.components

import androidx.compose.runtime.Composable

/**
 * Callable wrapper for the "add tag" button slot of [NoteTagsRow].
 */
internal class AddButtonPlaceable(
    private val onAddTagClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The click handler is passed through unchanged, and this class holds no state of its own.
        ManageTagButton(onClick = onAddTagClick)
    }
}
