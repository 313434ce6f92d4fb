package io.mirozo.app.business.shared.recording

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Hold to record: a press held past [longPressThresholdMillis] calls [onStart]; while the finger stays down each move
 * reports how far it is above the press ([onDrag], px), and crossing 80dp up enters the cancel zone and back leaves it
 * ([onCancelZoneChange]). Lifting the finger after the start calls [onRelease]; a gesture taken away (the pointer
 * cancelled) calls [onCancel]. A press released before the threshold is a tap ([onShortClick]).
 */
fun Modifier.recordingGesture(
    onStart: () -> Unit,
    onDrag: (Float) -> Unit,
    onCancelZoneChange: (Boolean) -> Unit,
    onRelease: () -> Unit,
    onCancel: () -> Unit,
    onShortClick: () -> Unit,
    longPressThresholdMillis: Long = 300L,
): Modifier = composed {
    val start by rememberUpdatedState(onStart)
    val drag by rememberUpdatedState(onDrag)
    val cancelZoneChange by rememberUpdatedState(onCancelZoneChange)
    val release by rememberUpdatedState(onRelease)
    val cancel by rememberUpdatedState(onCancel)
    val shortClick by rememberUpdatedState(onShortClick)
    pointerInput(longPressThresholdMillis) {
        val cancelZonePx = 80.dp.toPx()
        awaitEachGesture {
            val down = awaitFirstDown()
            var released = false
            val earlyUp = withTimeoutOrNull(longPressThresholdMillis) {
                waitForUpOrCancellation().also { released = true }
            }
            if (released) {
                if (earlyUp != null) shortClick()
                return@awaitEachGesture
            }
            start()
            var inCancelZone = false
            while (true) {
                val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id }
                if (change == null) {
                    cancel()
                    return@awaitEachGesture
                }
                if (!change.pressed) {
                    if (change.isConsumed) {
                        cancel()
                        return@awaitEachGesture
                    }
                    break
                }
                val dragUp = down.position.y - change.position.y
                drag(dragUp)
                if ((dragUp > cancelZonePx) != inCancelZone) {
                    inCancelZone = !inCancelZone
                    cancelZoneChange(inCancelZone)
                }
            }
            release()
        }
    }
}
