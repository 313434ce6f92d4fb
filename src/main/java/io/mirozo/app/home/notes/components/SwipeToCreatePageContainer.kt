/*
 * Wraps a page in a full-size box that turns a rightward horizontal drag into a translation of the
 * card, with scale and corner rounding taken from the drag distance. The pointer handler tracks
 * one finger and keeps its position in window coordinates, where it is tested against the
 * drop-zone bounds that CreatePageDropZone reports. Entering the zone fires a haptic pulse. On
 * lift, handleRelease measures the card, resets the offsets and calls one of the two callbacks.
 * All state sits in remembered Compose states, written by the gesture and positioning callbacks
 * and read by derived states and the graphics layer.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.NoteCardBounds
import kotlin.math.abs
import kotlin.math.hypot
import kotlinx.coroutines.launch

/**
 * Wraps a note page so that a rightward drag moves and shrinks it.
 *
 * While dragging, a drop zone slides in at the bottom. Releasing the finger over the drop zone
 * calls [onDroppedIntoZone], releasing anywhere else calls [onDismiss]; both receive the card's
 * current bounds in window coordinates (or null when the container has not been measured yet).
 */

private const val SCALE_MIN = 0.72f
/**
 * Distance the accumulated horizontal movement must reach before a drag is confirmed; at density 2
 * this becomes 16 px.
 */
private const val DRAG_THRESHOLD_DP = 8f
/**
 * Corner radius in dp, reached when the drag distance fraction hits 1.
 */
private const val CORNER_RADIUS_MAX = 28f

/**
 * content receives a Modifier that carries the alpha, translation, scale and clip, so the card
 * only moves if content applies it.
 */
@Composable
fun SwipeToCreatePageContainer(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    dropZoneHeight: Dp = 140.dp,
    isCreatingTask: Boolean = false,
    onDismiss: (NoteCardBounds?) -> Unit,
    onDroppedIntoZone: (NoteCardBounds?) -> Unit,
    content: @Composable BoxScope.(Modifier) -> Unit,
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current
    // Recomputed on each recomposition from the current density; at density 3 the slop is 24 px.
    val touchSlopPx = with(density) { DRAG_THRESHOLD_DP.dp.toPx() }

    // Current drag translation of the card.
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    val animX = remember { Animatable(0f) }
    val animY = remember { Animatable(0f) }
    // Identifies the single finger being followed; changes from any other pointer are ignored.
    val activePointerId = remember { mutableStateOf<PointerId?>(null) }
    // True only from drag confirmation until the tracked finger lifts; it drives the overlay and
    // the drop-zone highlight.
    var isDragging by remember { mutableStateOf(false) }
    // Written by onGloballyPositioned and added to local pointer positions to turn them into
    // window coordinates.
    var containerLeft by remember { mutableStateOf(0f) }
    var containerTop by remember { mutableStateOf(0f) }
    var containerWidthPx by remember { mutableStateOf(0f) }
    var containerHeightPx by remember { mutableStateOf(0f) }
    // These stay zero until the drop zone reports its bounds, which keeps isDropZoneReady false
    // until then.
    var zoneLeft by remember { mutableStateOf(0f) }
    var zoneTop by remember { mutableStateOf(0f) }
    var zoneRight by remember { mutableStateOf(0f) }
    var zoneBottom by remember { mutableStateOf(0f) }
    // Finger position in window coordinates.
    var fingerX by remember { mutableStateOf(0f) }
    var fingerY by remember { mutableStateOf(0f) }

    // Horizontal drag relative to a third of the container width, clamped to 0..1.
    val dropProgress by remember {
        derivedStateOf {
            // Falls back to 1 so an unmeasured container does not divide by zero; with width 1080,
            // offsetX 178.2 gives 178.2 / 356.4 = 0.5.
            val width = if (containerWidthPx > 0f) containerWidthPx else 1f
            (offsetX / (width * 0.33f)).coerceIn(0f, 1f)
        }
    }
    // Total drag distance relative to 520dp, clamped to 0..1.
    val dragDistanceFraction by remember(density) {
        derivedStateOf {
            // Uses the straight-line distance; at density 2 the divisor is 1040 px, so a drag of
            // (300, 400) gives 500 / 1040 ≈ 0.48.
            val dist = hypot(offsetX, offsetY)
            (dist / with(density) { 520.dp.toPx() }).coerceIn(0f, 1f)
        }
    }
    // At fraction 0.5 the scale is 1 + (0.72 − 1) × 0.5 = 0.86 and the corner radius is 14dp.
    val cardScale by remember { derivedStateOf { lerp(1f, SCALE_MIN, dragDistanceFraction) } }
    val cornerRadius by remember { derivedStateOf { lerp(0f, CORNER_RADIUS_MAX, dragDistanceFraction).dp } }
    // Until both the drop zone and the container have a positive size, the finger is never treated
    // as over the zone.
    val isDropZoneReady by remember {
        derivedStateOf {
            zoneRight > zoneLeft &&
                zoneBottom > zoneTop &&
                containerWidthPx > 0f &&
                containerHeightPx > 0f
        }
    }
    val isOverDropZone by remember {
        derivedStateOf {
            // The ranges are inclusive, so a finger exactly on an edge counts as inside.
            isDropZoneReady &&
                fingerX in zoneLeft..zoneRight &&
                fingerY in zoneTop..zoneBottom
        }
    }

    // Restarts whenever the flag changes, but vibrates only on entering the zone, not on leaving
    // it.
    LaunchedEffect(isOverDropZone) {
        if (isOverDropZone) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    // Bounds of the scaled, translated card in window coordinates.
    fun currentCardBoundsInWindow(): NoteCardBounds? {
        // Returns null before the container has been measured, and callers pass that null straight
        // on.
        val widthPx = containerWidthPx.takeIf { it > 0f } ?: return null
        val heightPx = containerHeightPx.takeIf { it > 0f } ?: return null
        val scale = cardScale
        val scaledWidth = widthPx * scale
        val scaledHeight = heightPx * scale
        // The graphics layer scales around the centre, so the shrunk card is inset by half the
        // lost size before the translation is added; width 1000, scale 0.8, containerLeft 0 and
        // offsetX 100 give left 200 and width 800.
        val left = (widthPx - scaledWidth) * 0.5f + (containerLeft + offsetX)
        val top = (heightPx - scaledHeight) * 0.5f + (containerTop + offsetY)
        return NoteCardBounds(left, top, scaledWidth, scaledHeight)
    }

    // Consumes only the tracked finger's change, so that later passes and other handlers see it as
    // consumed.
    fun consumeIfActive(change: PointerInputChange, id: PointerId?): Boolean {
        if (id != null && change.id == id) {
            change.consume()
            return true
        }
        return false
    }

    fun handleRelease() {
        // Bounds must be read before the offsets are reset, because cardScale and the position
        // both derive from them.
        val finalBounds = currentCardBoundsInWindow()
        val droppedIntoZone = isOverDropZone
        // The graphics layer reads these states directly, so the card jumps back to full size at
        // once.
        offsetX = 0f
        offsetY = 0f

        if (droppedIntoZone) {
            onDroppedIntoZone(finalBounds)
        } else {
            onDismiss(finalBounds)
        }
    }

    // The overlay stays hidden while a task is being created, even mid-drag.
    val isOverlayVisible = isDragging && !isCreatingTask

    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                val position = coordinates.positionInWindow()
                containerLeft = position.x
                containerTop = position.y
                val size = coordinates.size
                containerWidthPx = size.width.toFloat()
                containerHeightPx = size.height.toFloat()
            }
            .pointerInput(enabled) {
                // The block restarts only when enabled changes; isCreatingTask is read each time
                // the block starts.
                if (!enabled || isCreatingTask) return@pointerInput
                awaitEachGesture {
                    // requireUnconsumed = false lets a drag begin even when a child already
                    // consumed the down event.
                    val down = awaitFirstDown(requireUnconsumed = false)
                    activePointerId.value = down.id
                    var previousX = down.position.x
                    var previousY = down.position.y
                    fingerX = containerLeft + previousX
                    fingerY = containerTop + previousY
                    var movementX = 0f
                    var movementY = 0f
                    var dragConfirmed = false

                    while (true) {
                        // The Initial pass sees events before children do, so consuming here keeps
                        // children from also acting on the drag.
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        val change = event.changes.firstOrNull { it.id == activePointerId.value }
                        // A missing change or a lifted finger ends the gesture; only a confirmed
                        // drag reports a release, and a tap just clears the tracked id.
                        if (change == null || !change.pressed) {
                            if (dragConfirmed) {
                                isDragging = false
                                activePointerId.value = null
                                handleRelease()
                            } else {
                                activePointerId.value = null
                            }
                            break
                        }

                        // Deltas are taken from the previous event, not from the down position.
                        val deltaX = change.position.x - previousX
                        val deltaY = change.position.y - previousY
                        previousX = change.position.x
                        previousY = change.position.y
                        fingerX = containerLeft + previousX
                        fingerY = containerTop + previousY

                        if (!dragConfirmed) {
                            // Movement builds up until the horizontal part reaches the slop and is
                            // at least the vertical part; with a 16 px slop, (20, 10) passes and
                            // (20, 25) keeps waiting without consuming anything.
                            movementX += deltaX
                            movementY += deltaY
                            val absX = abs(movementX)
                            val absY = abs(movementY)
                            val passedThreshold = absX >= touchSlopPx && absX >= absY
                            if (!passedThreshold) continue
                            // Only a rightward horizontal drag starts the gesture.
                            if (movementX <= 0f) return@awaitEachGesture
                            isDragging = true
                            dragConfirmed = true
                        }

                        if (dragConfirmed) {
                            consumeIfActive(change, activePointerId.value)
                            // Movement from before confirmation is never added, so the card starts
                            // from zero offset; X is kept at 0 or above while Y is free.
                            offsetX = maxOf(0f, offsetX + deltaX)
                            offsetY += deltaY
                        }
                    }
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Full-size empty box that fades in during a drag; it is drawn before the content, so it
        // sits underneath the card.
        AnimatedVisibility(
            visible = isOverlayVisible,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(animationSpec = tween(durationMillis = 150)),
            exit = fadeOut(animationSpec = tween(durationMillis = 150)),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
            )
        }

        // The card follows the finger and shrinks and rounds its corners with the drag distance.
        val cardAlpha by androidx.compose.animation.core.animateFloatAsState(
            targetValue = if (isCreatingTask) 0f else 1f,
            animationSpec = tween(durationMillis = 120),
            label = "swipe_card_alpha",
        )
        // The clip follows the graphics layer in the chain, so the rounded corners are scaled and
        // translated together with the card.
        content(
            Modifier
                .fillMaxSize()
                .alpha(cardAlpha)
                .graphicsLayer {
                    translationX = offsetX
                    translationY = offsetY
                    scaleX = cardScale
                    scaleY = cardScale
                }
                .clip(RoundedCornerShape(cornerRadius)),
        )

        // zIndex 2 draws the zone above the card; it slides up by its own height as it appears.
        AnimatedVisibility(
            visible = isOverlayVisible,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(2f),
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
        ) {
            CreatePageDropZone(
                Modifier
                    .fillMaxWidth()
                    .height(dropZoneHeight),
                isOverDropZone && isDragging,
            ) { left, top, right, bottom ->
                zoneLeft = left
                zoneTop = top
                zoneRight = right
                zoneBottom = bottom
            }
        }

        // Loading dialog while the task is being created.
        if (isCreatingTask) {
            // Shown for as long as isCreatingTask is true.
            MiroZoLoadingDialog(
                message = stringResource(R.string.Axon_Mobile_Creating_Toast),
            )
        }
    }
}

// Snaps both animatables to the current offsets, then tweens them back to zero while
// mirroring their values into the offset states.
private fun animateBackToFull(
    scope: kotlinx.coroutines.CoroutineScope,
    offsetXAnim: Animatable<Float, AnimationVector1D>,
    offsetYAnim: Animatable<Float, AnimationVector1D>,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
) {
    // The X animation runs in a child coroutine, so both axes tween at the same time while the
    // outer coroutine waits on Y.
    scope.launch {
        // Snapping first makes each tween start from the current drag offset rather than from the
        // animatable's last value.
        offsetXAnim.snapTo(offsetX.floatValue)
        offsetYAnim.snapTo(offsetY.floatValue)
        val spec = tween<Float>(durationMillis = 220)
        // Each frame copies the animated value back into the offset state, so the graphics layer
        // and the derived scale follow the tween.
        launch { offsetXAnim.animateTo(0f, spec) { offsetX.floatValue = this.value } }
        offsetYAnim.animateTo(0f, spec) { offsetY.floatValue = this.value }
    }
}
