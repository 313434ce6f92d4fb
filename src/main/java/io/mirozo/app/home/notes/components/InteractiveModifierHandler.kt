/*
 * Turns pointer input into one action: a double tap anywhere on the modified element calls
 * onDoubleTapToEdit, and other taps trigger nothing.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class InteractiveModifierHandler(
    private val onDoubleTapToEdit: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onDoubleTap = { onDoubleTapToEdit() })
    }
}
