/*
 * Handles pointer input on a shown web link: a single tap passes the link's url to onLinkClick and
 * a double tap calls onDoubleTapToEdit. Because a double-tap callback is set, a single tap fires
 * only once the double-tap wait has passed.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import io.mirozo.app.home.notes.NoteWebLink

internal class NoteLinkTapHandler(
    private val onDoubleTapToEdit: () -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val displayLink: NoteWebLink
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = { _ -> onDoubleTapToEdit.invoke() },
            onTap = { _ -> onLinkClick.invoke(displayLink.url) }
        )
    }
}
