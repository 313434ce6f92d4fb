/*
 * Turns vertical drags on the attachment sheet into a live offset, then chooses on release to
 * expand, collapse, dismiss or snap back. During the drag only the drag flag and offset change. On
 * release the handler reads the tracked velocity and the offset, may update the expanded flag and
 * base height, and then clears the offset.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.dp
import kotlin.math.abs

// Vertical drag handling for the attachment sheet: drag to resize, fling or drag past a threshold to expand, collapse or dismiss.
internal fun attachmentDragGesture(
    velocityThresholdPx: Float,
    dismissThresholdPx: Float,
    minHeightPx: Float,
    onDismiss: () -> Unit,
    maxExpandedHeightPx: Float,
    isDraggingState: MutableState<Boolean>,
    dragOffsetPxState: MutableFloatState,
    baseHeightPxState: MutableFloatState,
    isExpandedState: MutableState<Boolean>,
): PointerInputEventHandler = PointerInputEventHandler {
    awaitEachGesture {
        // Not requiring an unconsumed down lets the drag start even when a child has already
        // consumed the press.
        val down = awaitFirstDown(requireUnconsumed = false)
        val tracker = VelocityTracker()
        var totalAbsDx = 0f
        var totalAbsDy = 0f
        var isVertical = false
        val touchSlop = 10.dp.toPx()

        val pointerId = down.id

        verticalDrag(pointerId) { change ->
            val posChange = change.positionChange()
            totalAbsDx += abs(posChange.x)
            totalAbsDy += abs(posChange.y)

            // Decide the direction once past the slop; vertical must clearly dominate.
            if (!isVertical) {
                if (totalAbsDx > touchSlop || totalAbsDy > touchSlop) {
                    // Re-checked on each event until it turns true, then fixed: dx=4, dy=11 gives
                    // 11 > 4.8, so vertical; dx=9, dy=10.5 is not above 10.8, so not yet.
                    isVertical = totalAbsDy > totalAbsDx * 1.2f
                }
            }

            if (isVertical) {
                if (!isDraggingState.value) isDraggingState.value = true
                val current = dragOffsetPxState.floatValue
                // Upward motion makes the offset negative, which raises the height computed as
                // base minus offset.
                dragOffsetPxState.floatValue = current + posChange.y
                tracker.addPosition(change.uptimeMillis, change.position)
                change.consume()
            }
        }

        // Returning here skips the reset at the end, since a non-vertical drag never changed the
        // offset.
        if (!isVertical) {
            isDraggingState.value = false
            return@awaitEachGesture
        }

        val vel = tracker.calculateVelocity()
        val currentHeight = baseHeightPxState.floatValue - dragOffsetPxState.floatValue
        isDraggingState.value = false

        // A fling counts only when the offset and velocity agree in sign; with a threshold of
        // 1000, offset -30 and velocity -2000 is a fling up.
        val flingUp = dragOffsetPxState.floatValue < 0f && vel.y < -velocityThresholdPx
        val flingDown = dragOffsetPxState.floatValue > 0f && vel.y > velocityThresholdPx
        val draggedUp = dragOffsetPxState.floatValue < -dismissThresholdPx
        val draggedDown = dragOffsetPxState.floatValue > dismissThresholdPx

        when {
            flingDown || draggedDown -> {
                if (isExpandedState.value) {
                    // An expanded sheet dragged below the minimum height dismisses; otherwise it
                    // collapses to that height.
                    if (currentHeight < minHeightPx) {
                        onDismiss()
                    } else {
                        isExpandedState.value = false
                        baseHeightPxState.floatValue = minHeightPx
                    }
                } else {
                    onDismiss()
                }
            }

            flingUp || draggedUp -> {
                isExpandedState.value = true
                baseHeightPxState.floatValue = maxExpandedHeightPx
            }
        }
        // If no branch matched, the base height stays the same and the sheet snaps back.
        dragOffsetPxState.floatValue = 0f
    }
}
