/*
 * Wraps NoteLinkList as a lazy-list item whose settings are fixed when the object is built.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import io.mirozo.app.home.notes.NoteWebLink

// 每个 item 一个类

internal class RichTextNoteLinksItem(
    private val links: List<NoteWebLink>,
    private val isLinkDeleteEnabled: Boolean,
    private val isInEditMode: Boolean,
    private val onLinkClick: (NoteWebLink) -> Unit,
    private val onLinkDeleteClick: (NoteWebLink) -> Unit,
    private val showLinkPlaceholder: Boolean,
    private val onDoubleTapToEdit: () -> Unit,
    private val onFetchMetadata: (suspend (String) -> NoteWebLink?)?,
) {
    @Suppress("ComposableParamOrder")
    @Composable
    operator fun LazyItemScope.invoke() {
        // Delete mode needs both flags, so edit mode with isLinkDeleteEnabled false gives false.
        // The double-tap-to-edit callback is used as the long-press handler, and a null
        // onFetchMetadata is passed through as null.
        NoteLinkList(
            links = links,
            isEditMode = isLinkDeleteEnabled && isInEditMode,
            onClick = onLinkClick,
            onDelete = onLinkDeleteClick,
            isLoading = showLinkPlaceholder,
            onLongClick = onDoubleTapToEdit,
            onFetchMetadata = onFetchMetadata,
        )
    }
}
