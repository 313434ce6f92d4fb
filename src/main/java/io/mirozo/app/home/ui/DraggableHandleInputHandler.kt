/*
 * Pointer input handler for a draggable handle. When a drag starts, it seeds a position from the
 * current anchor state. It then reports each drag as an absolute position, built by adding every
 * delta to that running position. Cancel and normal end both call onDragEnd.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DraggableHandleInputHandler(
    private val anchorXState: State<Float>,
    private val anchorYState: State<Float>,
    private val lineHeightState: State<Float>,
    private val onDragStart: () -> Unit,
    private val onDragTo: (Float, Float) -> Unit,
    private val onDragEnd: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var startX = 0f
        var startY = 0f
        detectDragGestures(
            onDragStart = { _ ->
                startX = anchorXState.value
                startY = anchorYState.value - lineHeightState.value / 2f
                onDragStart.invoke()
                onDragTo.invoke(startX, startY)
            },
            onDragEnd = { onDragEnd.invoke() },
            onDragCancel = { onDragEnd.invoke() },
            onDrag = { change, dragAmount ->
                change.consume()
                startX += dragAmount.x
                startY += dragAmount.y
                onDragTo.invoke(startX, startY)
            }
        )
    }
}
