/*
 * Shows a left-side drawer that pushes the main content right by the same offset. A tappable scrim
 * over the content darkens as the drawer opens. One Animatable holds that offset, and both the
 * isOpen-driven effect and the drag callbacks write to it. isDragging decides which of them is in
 * charge at any moment. Drags snap the offset directly; on release it animates to open or closed
 * and then reports the result through onOpenChange, so the caller owns isOpen.
 */
package io.mirozo.app.home.recent

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

private const val TAG = "PushDrawerLayout"

@Composable
fun PushDrawerLayout(
    isOpen: Boolean,
    onOpenChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    drawerWidthFraction: Float = 0.85f,
    gesturesEnabled: Boolean = true,
    scrimColor: Color = Color.Black,
    scrimAlpha: Float = 0.3f,
    drawerContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    BoxWithConstraints(modifier
        .fillMaxSize()
    ) {
        val density = LocalDensity.current
        val scope = rememberCoroutineScope()
        val maxWidthPx = with(density) { maxWidth.toPx() }
        val layoutMaxWidth = maxWidth
        // Animated over 300 ms so that a change to drawerWidthFraction resizes the drawer smoothly
        // rather than jumping.
        val widthFraction by animateFloatAsState(
            drawerWidthFraction, tween(300), label = "drawerWidthFraction"
        )
        val drawerWidthPx = widthFraction * maxWidthPx
        // The gesture callbacks read these through rememberUpdatedState, so they see the latest
        // width and open state without being rebuilt.
        val currentDrawerWidthPx by rememberUpdatedState(drawerWidthPx)
        val currentIsOpen by rememberUpdatedState(isOpen)

        // Offset in pixels: 0 means closed and drawerWidthPx means fully open.
        val dragAnimatable = remember { Animatable(0f) }
        var isDragging by remember { mutableStateOf(false) }
        // Holds a smoothed per-event drag delta (70% old value, 30% new delta), not a speed in
        // pixels per second.
        val velocityTracker = remember { mutableFloatStateOf(0f) }

        // Skipped while dragging so it never fights the finger. The 1 px check avoids a second
        // animation after onDragEnd has already reached the target.
        LaunchedEffect(isOpen) {
            if (!isDragging) {
                val target = if (isOpen) currentDrawerWidthPx else 0f
                if (abs(dragAnimatable.value - target) > 1f) {
                    dragAnimatable.animateTo(target, tween(300))
                }
            }
        }

        // In the first frame after isOpen turns true, the effect has not started yet and the value
        // is still near 0. The `< 10f` case keeps that frame at the old offset instead of jumping
        // to full width. At rest while open, drawerWidthPx is used so the drawer tracks width
        // changes.
        val offsetPx = when {
            isDragging -> dragAnimatable.value
            dragAnimatable.isRunning -> dragAnimatable.value
            isOpen && dragAnimatable.value < 10f ->
                dragAnimatable.value
            isOpen -> drawerWidthPx
            else -> dragAnimatable.value
        }
        // For example, a 300 px drawer at offset 150 gives 0.5, which with the defaults makes the
        // scrim alpha 0.15.
        val openFraction = if (drawerWidthPx > 0f) offsetPx / drawerWidthPx else 0f

        val gestureModifier = if (gesturesEnabled) {
            Modifier.pointerInput(drawerWidthPx) {
                detectHorizontalDragGestures(
                    onDragStart = {
                        isDragging = true
                        scope.launch {
                            if (currentIsOpen) {
                                // While open and at rest, the shown offset is drawerWidthPx, which
                                // the Animatable may lag. Snapping first means the drag starts
                                // from where the drawer is drawn.
                                dragAnimatable.snapTo(currentDrawerWidthPx)
                            }
                        }
                        velocityTracker.floatValue = 0f
                    }, onHorizontalDrag = { _, dragAmount ->
                        velocityTracker.floatValue =
                            velocityTracker.floatValue * 0.7f + dragAmount * 0.3f
                        scope.launch {
                            // A rightward (positive) drag opens the drawer. The value is clamped
                            // between closed and fully open.
                            dragAnimatable.snapTo(
                                (dragAnimatable.value + dragAmount).coerceIn(0f, currentDrawerWidthPx)
                            )
                        }
                    }, onDragEnd = {
                        val currentPx = dragAnimatable.value
                        val fraction = currentPx / currentDrawerWidthPx
                        val targetOpen =
                            if (abs(velocityTracker.floatValue) > 5f) velocityTracker.floatValue > 0
                            else fraction > 0.5f
                        scope.launch {
                            // A smoothed delta above 5 px decides the target by its direction;
                            // otherwise the drawer opens only if it is past half. For example, a
                            // delta of -8 closes the drawer even at fraction 0.9.
                            dragAnimatable.animateTo(
                                if (targetOpen) currentDrawerWidthPx else 0f, tween(200)
                            )
                            // isDragging is cleared before onOpenChange, so the effect that isOpen
                            // then triggers finds the value already at the target and does
                            // nothing.
                            isDragging = false
                            onOpenChange(targetOpen)
                        }
                    }, onDragCancel = {
                        scope.launch {
                            // A cancelled drag returns to the current isOpen state and does not
                            // call onOpenChange.
                            dragAnimatable.animateTo(if (currentIsOpen) currentDrawerWidthPx else 0f)
                            isDragging = false
                        }
                    })
            }
        } else Modifier

        Box(Modifier.fillMaxSize().then(gestureModifier)) {
            Box(
                Modifier
                    .fillMaxSize()
                    .offset { IntOffset(offsetPx.roundToInt(), 0) }) {
                content()
                // The scrim exists only while the drawer is partly open. Tapping it requests
                // closing, with no ripple.
                if (openFraction > 0f) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(scrimColor.copy(alpha = scrimAlpha * openFraction))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onOpenChange(false) })
                }
            }
            // Placed at offsetPx minus drawerWidthPx, so its right edge meets the content's left
            // edge; at offset 0 it sits fully off-screen to the left.
            Box(
                Modifier
                    .width(layoutMaxWidth * widthFraction)
                    .fillMaxHeight()
                    .offset { IntOffset((-drawerWidthPx + offsetPx).roundToInt(), 0) }) {
                drawerContent()
            }
        }
    }
}
