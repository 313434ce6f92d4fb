package io.mirozo.app.business.shared.recording

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * A reusable waveform view.
 * Draws vertically centered bars across the given width and height.
 * Bar heights range from 4dp up to 16dp at full amplitude, highest in the middle.
 */
@Composable
fun WaveformView(
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    color: Color,
    amplitude: Float = 1f // [0, 1] control activity.
) {
    val density = LocalDensity.current
    val minHeight = 4.dp
    val maxHeight = 16.dp
    val barWidth = 2.dp
    // Bar pitch, not gap: a 2dp gap plus the 2dp bar, so each bar takes 4dp.
    val barSpacing = 2.dp + barWidth

    // Calculate number of bars based on available width
    val barCount = remember(width, density) {
        (width / barSpacing).roundToInt().coerceAtLeast(1)
    }

    // Initialize individual animators for each bar to support independent jittering
    val barHeights = remember(barCount) {
        // Heights are stored as plain dp numbers and converted to pixels only when drawn.
        List(barCount) { Animatable(minHeight.value) } // Start at minHeight (not animating)
    }

    // Calculate target visual heights based on the bell curve
    val maxHeights = remember(barCount, amplitude) {
        // Example with 5 bars: center 2.5 gives distances 2.5, 1.5, 0.5, 0.5, 1.5. The factors are
        // then 0, 0.4, 0.8, 0.8, 0.4. At full amplitude over the 12dp range that gives 4, 8.8,
        // 13.6, 13.6 and 8.8 dp. Bar 0 always stays at minHeight.
        val center = barCount / 2f
        List(barCount) { i ->
            // Bell curve: 0.0 at edges, 1.0 at center
            // Clamp the denominator to at least 1 to prevent division by zero for small bar counts
            val distFromCenter = abs(i - center)
            // With a single bar, center 0.5 is raised to 1, so that bar gets factor 0.5.
            val maxDist = (center).coerceAtLeast(1f)
            val bellFactor = 1f - (distFromCenter / maxDist).coerceIn(0f, 1f)
            val heightRange = (maxHeight - minHeight).value
            (minHeight.value + (bellFactor * amplitude.coerceIn(0f, 1f) * heightRange))
        }
    }

    // Launch independent jitter animation for each bar
    LaunchedEffect(barCount, amplitude) {
        // A change in barCount or amplitude cancels every running loop and starts new ones. Each
        // bar carries on from its current height.
        barHeights.forEachIndexed { index, animatable ->
            launch {
                val targetHigh = maxHeights[index]
                val targetLow = minHeight.value
                // This runs until the effect is cancelled. Each cycle takes 100 to 199 ms up and
                // the same time back down, so the bars drift out of phase.
                while (true) {
                    // Randomize duration to create staggered, organic movement
                    val duration = Random.nextInt(100, 200)
                    // Animate to high
                    animatable.animateTo(
                        targetValue = targetHigh,
                        animationSpec = tween(
                            durationMillis = duration,
                            easing = FastOutSlowInEasing
                        )
                    )
                    // Animate to low
                    animatable.animateTo(
                        targetValue = targetLow,
                        animationSpec = tween(
                            durationMillis = duration,
                            easing = FastOutSlowInEasing
                        )
                    )
                }
            }
        }
    }

    // Bars start at x = 0 and step by the pitch. Because barCount is rounded, the last bar can sit
    // a little past or short of the width.
    Canvas(modifier = modifier.width(width).height(height)) {
        // Bars are laid out left to right and centered vertically
        val barWidthPx = with(density) { barWidth.toPx() }
        val barSpacingPx = with(density) { barSpacing.toPx() }
        val centerY = size.height / 2f
        barHeights.forEachIndexed { index, animatable ->
            val barHeightPx = with(density) { animatable.value.dp.toPx() }
            drawRoundRect(
                color = color,
                topLeft = Offset(index * barSpacingPx, centerY - barHeightPx / 2f),
                size = Size(barWidthPx, barHeightPx),
                cornerRadius = CornerRadius(barWidthPx / 2f)
            )
        }
    }
}
