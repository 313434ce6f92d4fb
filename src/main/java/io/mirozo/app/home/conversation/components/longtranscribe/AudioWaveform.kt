package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R
import kotlin.math.max

/**
 * Audio waveform visualization component.
 *
 * Display mode:
 * - Recording state (isRecording=true):
 * - Full screen: new bars appear just left of a red cursor in the center, placeholder dots to its right
 * - Minimized: new bars appear at the right (no red cursor)
 * - Idle/stopped state (isRecording=false): show dots only, no historical bars
 *
 * Features:
 * - Bar count is derived from the canvas width.
 * - Bars scroll smoothly between amplitude updates.
 */
@Composable
fun AudioWaveform(
    modifier: Modifier = Modifier,
    amplitudes: List<Float> = emptyList(),
    amplitudeVersion: Long = 0L,  // Increases with each new amplitude; a higher value resets the scroll progress.
    barColor: Color = Color.White,
    placeholderColor: Color = colorResource(R.color.neutral_n350),
    barWidth: Dp = 2.dp,
    barSpacing: Dp = 2.dp,
    height: Dp = 80.dp,
    isFullScreen: Boolean = true,
    isRecording: Boolean = true
) {
    val cursorColor = colorResource(R.color.token_function_danger)

    // --- State management ---
    var fractionalProgress by remember { mutableFloatStateOf(0f) }
    var lastAmplitudeVersion by remember { mutableLongStateOf(0L) }

    // Reset the scroll progress when a new amplitude arrives.
    if (amplitudeVersion > lastAmplitudeVersion) {
        lastAmplitudeVersion = amplitudeVersion
        fractionalProgress = 0f
    }

    // --- Scroll animation, active only while recording ---
    LaunchedEffect(isRecording) {
        if (!isRecording) {
            fractionalProgress = 0f
            // Clearing the stored version lets any positive version reset the progress once
            // recording starts again.
            lastAmplitudeVersion = 0L
            return@LaunchedEffect
        }

        // Recording animation loop
        var lastFrameTimeNanos = withFrameMillis { it }
        val progressPerMs = 0.01f // A full bar width is scrolled in 100 ms.
        // isRecording is the value this effect was keyed on, so the loop ends only when a key
        // change or leaving composition cancels the effect.
        while (isRecording) {
            withFrameMillis { frameTimeMillis ->
                val currentFrameTimeNanos = frameTimeMillis
                // Clamped at zero so a frame time earlier than the previous one cannot move the
                // bars backwards.
                val deltaTime = (currentFrameTimeNanos - lastFrameTimeNanos).coerceAtLeast(0L)
                lastFrameTimeNanos = currentFrameTimeNanos

                val progress = progressPerMs * deltaTime + fractionalProgress
                // Capped at 1 so the bars never scroll past one slot between amplitude updates; a
                // 16 ms frame adds 0.16, and after about 100 ms with no new amplitude they stay at
                // a full slot offset.
                fractionalProgress = if (progress > 1f) 1f else progress
            }
        }
    }

    // Canvas for drawing
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
    ) {
        val canvasWidth = size.width
        val canvasHeight = size.height
        val barWidthPx = barWidth.toPx()
        val spacing = barSpacing.toPx()
        val totalBarWidth = barWidthPx + spacing

        // Maximum bar count that fits the canvas width.
        val maxBars = (canvasWidth / totalBarWidth).toInt()

        // Fractional offset precomputed once.
        val fractionalOffsetPx = fractionalProgress * totalBarWidth

        // --- Render based on state ---
        if (!isRecording) {
            // State 1: Stopped or idle -> show dots only, no historical bars.
            drawPlaceholderDots(0f, canvasWidth, totalBarWidth, canvasHeight, placeholderColor)
        } else {
            // State 2: Recording -> full screen or minimized waveform.
            if (isFullScreen) {
                drawFullScreenWaveform(
                    amplitudes = amplitudes,
                    maxBars = maxBars,
                    canvasWidth = canvasWidth,
                    canvasHeight = canvasHeight,
                    barWidthPx = barWidthPx,
                    totalBarWidth = totalBarWidth,
                    barColor = barColor,
                    placeholderColor = placeholderColor,
                    cursorColor = cursorColor,
                    fractionalOffsetPx = fractionalOffsetPx
                )
            } else {
                drawMinimizedWaveform(
                    amplitudes = amplitudes,
                    maxBars = maxBars,
                    canvasWidth = canvasWidth,
                    canvasHeight = canvasHeight,
                    barWidthPx = barWidthPx,
                    totalBarWidth = totalBarWidth,
                    barColor = barColor,
                    placeholderColor = placeholderColor,
                    fractionalOffsetPx = fractionalOffsetPx
                )
            }
        }
    }
}

/**
 * Full-screen mode waveform: bars left of a red center cursor, placeholder dots to its right.
 */
private fun DrawScope.drawFullScreenWaveform(
    amplitudes: List<Float>,
    maxBars: Int,
    canvasWidth: Float,
    canvasHeight: Float,
    barWidthPx: Float,
    totalBarWidth: Float,
    barColor: Color,
    placeholderColor: Color,
    cursorColor: Color,
    fractionalOffsetPx: Float
) {
    val midPoint = canvasWidth / 2f
    // Only the slots left of the cursor hold bars; 50 slots gives 25.
    val leftVisibleBars = maxBars / 2

    // Historical bars on the left
    for (i in 0 until leftVisibleBars) {
        // i = 0 is the newest amplitude, drawn in the slot next to the cursor; older ones go
        // further left.
        val amplitudeIndex = amplitudes.size - 1 - i
        if (amplitudeIndex >= 0) {
            // Values outside 0..1 are clamped so a bar never exceeds the canvas height.
            val amplitude = amplitudes[amplitudeIndex].coerceIn(0f, 1f)
            // A floor of 2 dp keeps silent samples visible as short bars.
            val barHeight = max(2.dp.toPx(), amplitude * canvasHeight)
            val x = midPoint - (i + 1) * totalBarWidth - fractionalOffsetPx
            val y = (canvasHeight - barHeight) / 2f

            // Allows a bar that is partly off the left edge while it scrolls out.
            if (x >= -barWidthPx && x < midPoint) {
                drawRoundRect(
                    color = barColor,
                    topLeft = Offset(x, y),
                    size = Size(barWidthPx, barHeight),
                    cornerRadius = CornerRadius(barWidthPx / 2f, barWidthPx / 2f)
                )
            }
        }
    }

    // Historical placeholder dots on the left
    for (i in 0 until leftVisibleBars) {
        val amplitudeIndex = amplitudes.size - 1 - i
        // These slots have no amplitude yet, as at the start of a recording, so they show dots.
        if (amplitudeIndex < 0) {
            val x = midPoint - (i + 1) * totalBarWidth - fractionalOffsetPx
            if (x >= 0f && x < midPoint) {
                drawCircle(
                    color = placeholderColor,
                    radius = 1.dp.toPx(),
                    center = Offset(x + totalBarWidth / 2f, canvasHeight / 2f)
                )
            }
        }
    }

    // Upcoming placeholder dots on the right
    drawPlaceholderDotsWithOffset(midPoint, canvasWidth, totalBarWidth, canvasHeight, placeholderColor, fractionalOffsetPx)

    // Static red cursor
    val cursorWidth = 2.dp.toPx()
    val cursorHeight = 36.dp.toPx()
    val cursorX = midPoint
    val cursorY = (canvasHeight - cursorHeight) / 2f

    drawRoundRect(
        color = cursorColor,
        topLeft = Offset(cursorX - cursorWidth / 2f, cursorY),
        size = Size(cursorWidth, cursorHeight),
        cornerRadius = CornerRadius(cursorWidth / 2f, cursorWidth / 2f)
    )

    // Static dot at the top of the cursor
    val dotRadius = 2.5f.dp.toPx()
    // Centred on the top end of the cursor.
    drawCircle(color = cursorColor, radius = dotRadius, center = Offset(cursorX, cursorY))

    // Static glow around the top dot
    val glowRadius = 5.dp.toPx()
    drawCircle(color = cursorColor.copy(alpha = 0.1f), radius = glowRadius, center = Offset(cursorX, cursorY))
}

/**
 * Minimized mode waveform: drawn from right to left.
 */
private fun DrawScope.drawMinimizedWaveform(
    amplitudes: List<Float>,
    maxBars: Int,
    canvasWidth: Float,
    canvasHeight: Float,
    barWidthPx: Float,
    totalBarWidth: Float,
    barColor: Color,
    placeholderColor: Color,
    fractionalOffsetPx: Float
) {
    // Historical bars drawn from the right end
    for (i in 0 until maxBars) {
        val amplitudeIndex = amplitudes.size - 1 - i
        if (amplitudeIndex >= 0) {
            val amplitude = amplitudes[amplitudeIndex].coerceIn(0f, 1f)
            val barHeight = max(2.dp.toPx(), amplitude * canvasHeight)
            // The newest amplitude sits in the rightmost slot, ending at the canvas edge.
            val x = canvasWidth - (i + 1) * totalBarWidth - fractionalOffsetPx
            val y = (canvasHeight - barHeight) / 2f

            if (x >= -barWidthPx && x <= canvasWidth) {
                drawRoundRect(
                    color = barColor,
                    topLeft = Offset(x, y),
                    size = Size(barWidthPx, barHeight),
                    cornerRadius = CornerRadius(barWidthPx / 2f, barWidthPx / 2f)
                )
            }
        }
    }

    // Historical placeholder dots from the right end
    for (i in 0 until maxBars) {
        val amplitudeIndex = amplitudes.size - 1 - i
        if (amplitudeIndex < 0) {
            val x = canvasWidth - (i + 1) * totalBarWidth - fractionalOffsetPx
            if (x >= 0f && x <= canvasWidth) {
                drawCircle(
                    color = placeholderColor,
                    radius = 1.dp.toPx(),
                    center = Offset(x + totalBarWidth / 2f, canvasHeight / 2f)
                )
            }
        }
    }
}

/**
 * Draw placeholder dots (used for idle and stopped states).
 */
private fun DrawScope.drawPlaceholderDots(
    startX: Float,
    endX: Float,
    totalBarWidth: Float,
    canvasHeight: Float,
    placeholderColor: Color
) {
    val dotRadius = 1.dp.toPx()
    var x = startX + totalBarWidth / 2f
    // Draws nothing when endX is not past the first slot centre.
    while (x < endX) {
        drawCircle(
            color = placeholderColor,
            radius = dotRadius,
            center = Offset(x, canvasHeight / 2f)
        )
        x += totalBarWidth
    }
}

/**
 * Draw placeholder dots with an offset and auto-clip (used in full-screen recording mode).
 */
private fun DrawScope.drawPlaceholderDotsWithOffset(
    startX: Float,
    endX: Float,
    totalBarWidth: Float,
    canvasHeight: Float,
    placeholderColor: Color,
    offsetPx: Float
) {
    val dotRadius = 1.dp.toPx()
    // Moves with the bars, so the dots appear to flow towards the cursor.
    var x = startX + totalBarWidth / 2f - offsetPx
    while (x < endX) {
        // Dots that have slid left of startX are skipped so none is drawn over the bar side of the
        // cursor.
        if (x >= startX) {
            drawCircle(
                color = placeholderColor,
                radius = dotRadius,
                center = Offset(x, canvasHeight / 2f)
            )
        }
        x += totalBarWidth
    }
}
