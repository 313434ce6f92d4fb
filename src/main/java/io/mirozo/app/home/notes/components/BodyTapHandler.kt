package io.mirozo.app.home.notes.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles taps on the note body: a double tap starts editing, a single tap is a body click.
 */
internal class BodyTapHandler(
    private val onDoubleTapToEdit: () -> Unit,
    private val onBodyClick: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Because onDoubleTap is set, detectTapGestures holds onTap until the double-tap timeout
        // passes, so a double tap never also fires a body click.
        detectTapGestures(
            onDoubleTap = { onDoubleTapToEdit.invoke() },
            onTap = {
                onBodyClick.invoke()
            },
        )
    }
}
