/*
 * Renders a single tag chip whose click reports that tag to the supplied handler.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.mirozo.app.home.notes.NoteTag

/**
 * Callable wrapper for an individual tag chip in [NoteTagsRow].
 */
internal class TagPlaceableContent(
    private val tag: NoteTag,
    private val onTagClick: (NoteTag) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Rebuilt only when the tag or handler changes, so the chip gets a stable lambda.
        val clickCallback = remember(onTagClick, tag) { { onTagClick(tag) } }
        NoteTagChip(tag = tag, onClick = clickCallback)
    }
}
