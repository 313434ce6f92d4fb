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
        // The delete button shows on edit mode alone, but deletion also needs canDeleteImages, so
        // in edit mode a button can appear while deleting stays disabled.
        ImageGallery(
            images = images,
            modifier = Modifier.fillMaxWidth(),
            onDeleteClick = onImageDeleteClick,
            canDelete = isInEditMode && canDeleteImages,
            showDeleteButton = isInEditMode,
            onDoubleTapToEdit = onDoubleTapToEdit,
        )
    }
}
