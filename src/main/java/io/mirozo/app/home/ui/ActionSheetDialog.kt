/*
 * Shows a bottom sheet over a dimming scrim, wrapping caller content with entrance and exit
 * animations and drag-to-dismiss. Three pieces of remembered state drive it. isAnimationVisible
 * turns on after the first composition to start the entrance. isDismissing is set once, by a scrim
 * press, a long downward drag or the host's dismissRequested, and reverses both animations.
 * dragOffset shifts the sheet by the finger's travel in pixels. The sheet top is the animated
 * resting position plus that offset, and the scrim alpha shrinks with the share of height the
 * sheet still covers; onDismiss is called from the scrim fade's finished listener once a fade ends
 * while dismissing.
 */
package io.mirozo.app.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UniverseR
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Bottom sheet shell: the caller provides the content, while this component handles
 * the open/close animation, the scrim and drag-to-dismiss.
 */
@Composable
fun ActionSheetDialog(
    onDismiss: () -> Unit,
    dismissRequested: Boolean = false,
    visible: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Vertical drag offset of the sheet in pixels.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // Scope for the drag-release animations.
    val sheetScope = rememberCoroutineScope()
    // Running snap-back animation, cancelled when a new drag starts.
    var dragAnimationJob by remember { mutableStateOf<Job?>(null) }
    // Pixels per dp, used below to turn the pixel-based dragOffset into dp before adding it to the
    // animated sheet position.
    val density = LocalDensity.current.density

    // Flip to true on first composition to kick off the sliding sheet entrance.
    var isAnimationVisible by remember { mutableStateOf(false) }
    // Set once dismissal has started; onDismiss fires when the fade-out finishes.
    var isDismissing by remember { mutableStateOf(false) }

    /**
     * Starts the dismissal once; without [animate] the drag offset is reset to zero.
     */
    fun dismissWithAnimation(animate: Boolean = false) {
        // A second call returns at once, so the dismissal state is set up only once whatever
        // triggers it.
        if (isDismissing) return
        isDismissing = true
        dragAnimationJob?.cancel()
        // Both branches drop the job; they differ only in whether the drag offset survives into
        // the exit slide.
        when (animate) {
            true -> {
                dragAnimationJob = null
            }

            // The scrim press takes this branch: the offset returns to 0 so the sheet exits from
            // its resting position, while after a long drag the offset is kept and the sheet
            // leaves from where the finger released it.
            false -> {
                dragOffset = 0f
                dragAnimationJob = null
            }
        }
    }

    // Running after the first composition means both animations first see their hidden targets
    // (sheet at fullHeight, scrim at 0) and then animate toward the shown ones.
    LaunchedEffect(Unit) {
        isAnimationVisible = true
    }

    // Keyed on the flag, so it runs again whenever the host changes it; a false value does nothing
    // and cannot cancel a dismissal already under way.
    LaunchedEffect(dismissRequested) {
        if (dismissRequested && !isDismissing) {
            // The host can request dismissal; it is never undone.
            isDismissing = true
        }
    }

    // Only this color's alpha serves as the full scrim strength; the drawn color gets its alpha
    // replaced by dialogAlpha.
    val overlayColor = colorResource(R.color.overlays_default)

    // The scrim is transparent until the entrance starts and again once dismissal begins.
    val targetAlpha = if (isAnimationVisible && !isDismissing) {
        overlayColor.alpha
    } else {
        0f
    }

    // On exit the fade takes 150 ms, shorter than the 200 ms sheet slide, so onDismiss is called
    // while the sheet is still moving down.
    val baseOverlayAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = if (isDismissing) 150 else 180),
        label = "background_fade",
        finishedListener = {
            if (isDismissing) {
                onDismiss()
            }
        }
    )

    Box(modifier = Modifier.fillMaxSize()) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Every sheet measure below derives from this height, so the sheet scales with
            // whatever space the parent gives.
            val fullHeight = maxHeight
            val dragHandleHeight = 20.dp
            // Resting position of the sheet top: 10% below the top edge.
            val collapsedOffset = fullHeight * 0.1f
            // Slides in from the bottom edge and back out on dismissal.
            val collapsedY by animateDpAsState(
                targetValue = when {
                    // Hidden before the entrance and during dismissal, so both slides use the full
                    // height as their off-screen target.
                    !isAnimationVisible -> fullHeight
                    isDismissing -> fullHeight
                    else -> collapsedOffset
                },
                animationSpec = tween(durationMillis = if (isDismissing) 200 else 220),
                label = "sheet_slide"
            )

            // Pixels become dp by dividing by density, then the result is clamped. Example:
            // fullHeight 800 dp, resting 80 dp, density 2.5, drag 250 px gives 100 dp, so the top
            // is at 180 dp. An upward drag of -300 px (-120 dp) would give -40 dp, clamped to 0.
            val effectiveSheetTop = (collapsedY + (dragOffset / density).dp)
                .coerceIn(0.dp, fullHeight)
            // The sheet is sized to fill from its top down to the bottom edge rather than being
            // moved off-screen as a fixed-height block.
            val sheetHeight = fullHeight - effectiveSheetTop
            // The zero check avoids dividing by zero when there is no height, falling back to full
            // strength.
            val sheetVisibleRatio = if (fullHeight.value > 0f) {
                (sheetHeight.value / fullHeight.value).coerceIn(0f, 1f)
            } else {
                1f
            }
            // Continuing the example, 620 of 800 dp visible gives a ratio of 0.775, so the scrim
            // fades as the sheet is dragged down.
            val dialogAlpha = baseOverlayAlpha * sheetVisibleRatio

            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(overlayColor.copy(alpha = dialogAlpha))
                    .pointerInput(Unit) {
                        // onPress fires on press down, before any release, and calls with animate
                        // = false, which resets the drag offset.
                        detectTapGestures(
                            onPress = {
                                dismissWithAnimation()
                            }
                        )
                    }
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sheetHeight)
                    .offset(y = effectiveSheetTop)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(colorResource(UniverseR.color.token_bg_mobile_bg_overlay))
                    .pointerInput(Unit) {
                        detectDragGestures(
                            onDragStart = {
                                // Cancel any in-flight drag animation. We keep the latest free-drag offset as-is.
                                dragAnimationJob?.cancel()
                                dragAnimationJob = null
                            },
                            onDrag = { change, dragAmount ->
                                // Follow the finger vertically.
                                dragAnimationJob?.cancel()
                                dragAnimationJob = null
                                dragOffset += dragAmount.y
                            },
                            onDragEnd = {
                                // On release, decide between dismiss and snap-back.
                                if (dragOffset > 100f) {
                                    // The threshold is 100 raw pixels of downward travel, so its
                                    // distance in dp depends on density (40 dp at density 2.5).
                                    // animate = true keeps the dragged offset for the exit slide.
                                    dismissWithAnimation(animate = true)
                                }
                                if (!isDismissing) {
                                    // Not dismissed: animate back to the resting position.
                                    dragAnimationJob?.cancel()
                                    // Capturing the release offset lets the Animatable start
                                    // exactly where the finger left the sheet. Each frame writes
                                    // back into dragOffset, which recomposes the sheet position.
                                    val startOffset = dragOffset
                                    dragAnimationJob = sheetScope.launch {
                                        Animatable(startOffset).animateTo(
                                            targetValue = 0f,
                                            animationSpec = tween(durationMillis = 200)
                                        ) {
                                            dragOffset = value
                                        }
                                        // Reached only when the animation completes; a cancelled
                                        // job stops at animateTo and leaves the reference for
                                        // whoever cancelled it to replace.
                                        dragAnimationJob = null
                                    }
                                }
                            },
                            onDragCancel = {
                                // If the drag gesture gets cancelled by the system or parent views, always snap back
                                // (no dismiss threshold here).
                                dragAnimationJob?.cancel()
                                val startOffset = dragOffset
                                dragAnimationJob = sheetScope.launch {
                                    // This snap-back runs even when dismissal is already under
                                    // way, unlike the onDragEnd path, which checks isDismissing
                                    // first.
                                    Animatable(startOffset).animateTo(
                                        targetValue = 0f,
                                        animationSpec = tween(durationMillis = 200)
                                    ) {
                                        dragOffset = value
                                    }
                                    dragAnimationJob = null
                                }
                            }
                        )
                    }
            ) {
                // Fixed chrome takes 8 + 20 + 16 = 44 dp, so the weighted content box gets
                // sheetHeight minus 44 dp.
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dragHandleHeight)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The visible 40 × 4 dp bar sits at the top of the 20 dp handle area.
                    Box(
                        modifier = Modifier
                            .width(40.dp)
                            .height(4.dp)
                            .background(
                                colorResource(R.color.chat_handle_bar),
                                RoundedCornerShape(2.dp)
                            )
                    )
                }
                // The weight makes this box absorb whatever height the sheet has left, so content
                // shrinks as the sheet is dragged down.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Content runs inside a full-size Column so its ColumnScope receiver is
                        // available to the caller.
                        content()
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
