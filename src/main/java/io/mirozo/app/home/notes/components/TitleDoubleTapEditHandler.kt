/*
 * Pointer handler that calls onDoubleTapTitleToEdit on a double tap; with no other callback given,
 * other gestures do nothing.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TitleDoubleTapEditHandler(
    private val onDoubleTapTitleToEdit: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = { onDoubleTapTitleToEdit.invoke() }
        )
    }
}
