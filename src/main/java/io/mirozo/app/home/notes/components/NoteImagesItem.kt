/*
 * Wraps ImageGallery as a lazy list entry and passes the images, the delete callback and the
 * double-tap callback through unchanged.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lazy list item showing the note's image gallery at full width.
 */
internal class NoteImagesItem(
    private val images: List<NoteImageItem>,
    private val onImageDeleteClick: (NoteImageItem) -> Unit,
    private val onDoubleTapToEdit: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both boolean arguments are false here. They are positional, so their meaning depends on
        // ImageGallery's parameter order, and reordering those parameters would silently change
        // this call.
        ImageGallery(
            images,
            Modifier.fillMaxWidth(),
            onImageDeleteClick,
            false,
            false,
            onDoubleTapToEdit,
        )
    }
}
