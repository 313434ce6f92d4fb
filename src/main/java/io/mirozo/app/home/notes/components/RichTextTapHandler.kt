/*
 * Handles pointer input on the note body: a double tap calls the edit callback and a single tap
 * calls the body-click callback.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// 正文手势：双击进入编辑，单击触发正文点击

internal class RichTextTapHandler(
    private val onDoubleTapToEdit: () -> Unit,
    private val onBodyClick: () -> Unit,
) : PointerInputEventHandler {
    @Suppress("ComposableParamOrder")
    // callback - 需要 PointerInputScope（通过 pointerInput 调用）

    override suspend fun PointerInputScope.invoke() {
        // Because onDoubleTap is supplied, detectTapGestures waits out the double-tap timeout
        // before reporting onTap, so single taps fire after a short delay. Both helpers drop the
        // tap offset.
        detectTapGestures(
            onDoubleTap = { onDoubleTap(onDoubleTapToEdit, it) },
            onTap = { onBodyTap(onBodyClick, it) },
        )
    }

    companion object {
        fun onDoubleTap(onDoubleTapToEdit: () -> Unit, @Suppress("UNUSED_PARAMETER") offset: Offset) {
            onDoubleTapToEdit.invoke()
        }

        fun onBodyTap(onBodyClick: () -> Unit, @Suppress("UNUSED_PARAMETER") offset: Offset) {
            onBodyClick.invoke()
        }
    }
}
