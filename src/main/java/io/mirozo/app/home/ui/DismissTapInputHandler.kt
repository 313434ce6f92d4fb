/*
 * Pointer input handler that calls onDismiss on every tap detected on the modified element,
 * ignoring where the tap landed.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DismissTapInputHandler(
    private val onDismiss: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onDismiss.invoke() })
    }
}
