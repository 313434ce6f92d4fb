/*
 * Turns long-press drag gestures on a list item into start, end and vertical-offset callbacks, and
 * does nothing when disabled.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SortableListItemDragHandler(
    private val enabled: Boolean,
    private val onDragStart: () -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDrag: (Float) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // When disabled the handler returns at once and installs no gesture detection.
        if (enabled) {
            // Cancel is routed to onDragEnd as well, so the caller's drag state resets either way;
            // each change is consumed and only the y component is forwarded.
            detectDragGesturesAfterLongPress(
                onDragStart = { onDragStart() },
                onDragEnd = { onDragEnd() },
                onDragCancel = { onDragEnd() },
                onDrag = { change, dragAmount ->
                    change.consume()
                    onDrag(dragAmount.y)
                },
            )
        }
    }
}
