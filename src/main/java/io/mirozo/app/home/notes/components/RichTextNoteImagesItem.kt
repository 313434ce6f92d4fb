package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// 每个 item 一个类

internal class RichTextNoteImagesItem(
    private val images: List<NoteImageItem>,
    private val onImageDeleteClick: (NoteImageItem) -> Unit,
    private val isInEditMode: Boolean,
    private val canDeleteImages: Boolean,
    private val onDoubleTapToEdit: () -> Unit,
) {
    @Suppress("ComposableParamOrder")
    @Composable
    operator fun LazyItemScope.invoke() {
        // Positional, in ImageGallery's order, which hands them on to ImageGalleryPagerContent as
        // the delete handler, whether delete buttons show, edit mode and the double tap.
        ImageGallery(
            images,
            Modifier.fillMaxWidth(),
            onImageDeleteClick,
            isInEditMode && canDeleteImages,
            isInEditMode,
            onDoubleTapToEdit,
        )
    }
}
