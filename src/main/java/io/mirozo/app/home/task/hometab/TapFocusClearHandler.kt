/*
 * A pointer input handler that clears focus whenever a tap is detected on the element it is
 * attached to, for example to take focus away from a text field.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapFocusClearHandler(
    private val focusManager: FocusManager,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps listening for taps until the pointer input coroutine is
        // cancelled.
        detectTapGestures(onTap = { clearFocusOnTap(focusManager, it) })
    }

    companion object {
        private fun clearFocusOnTap(
            focusManager: FocusManager,
            offset: Offset,
        ) {
            focusManager.clearFocus()
        }
    }
}
