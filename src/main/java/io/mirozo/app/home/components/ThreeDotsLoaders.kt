/*
 * Animates three bouncing dots in an endless loop. One infinite transition drives three float
 * animations whose keyframes differ only in which quarter of the cycle each dot rises. A
 * remembered BouncingDotsDrawer reads those animated states while drawing on a canvas sized to
 * dotSize.
 */
package io.mirozo.app.home.components

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Three dots bouncing one after another in an endless loop.
 */
@Composable
fun ThreeDotsBouncingLoader(
    modifier: Modifier = Modifier,
    dotSize: Dp = 24.dp,
    color: Color = Color(0xFF5D5D5D),
    spacing: Dp = 3.dp,
    count: Int = 600,
    speed: Int = 100
) {
    val transition = rememberInfiniteTransition(label = "dots_bounce")
    // Dot numbers 2, 3 and 4 start each bounce one quarter of the cycle after the previous dot's.
    // The keyframes are rebuilt only when count or speed changes.
    val dot1YSpec = remember(count, speed) { KeyframesSpecBuilder(count, speed, 2) }
    val dot1Y = transition.animateFloat(
        initialValue = 0f,
        targetValue = -6f,
        animationSpec = infiniteRepeatable(keyframes(dot1YSpec), RepeatMode.Restart),
        label = "dot1_y"
    )
    val dot2YSpec = remember(count, speed) { KeyframesSpecBuilder(count, speed, 3) }
    val dot2Y = transition.animateFloat(
        initialValue = 0f,
        targetValue = -6f,
        animationSpec = infiniteRepeatable(keyframes(dot2YSpec), RepeatMode.Restart),
        label = "dot2_y"
    )
    val dot3YSpec = remember(count, speed) { KeyframesSpecBuilder(count, speed, 4) }
    val dot3Y = transition.animateFloat(
        initialValue = 0f,
        targetValue = -6f,
        animationSpec = infiniteRepeatable(keyframes(dot3YSpec), RepeatMode.Restart),
        label = "dot3_y"
    )
    val drawer = remember(dotSize, spacing, color, dot1Y, dot2Y, dot3Y) {
        BouncingDotsDrawer(
            dotSize = dotSize,
            spacing = spacing,
            color = color,
            dot1Y = dot1Y,
            dot2Y = dot2Y,
            dot3Y = dot3Y,
        )
    }
    Canvas(
        modifier = modifier.size(dotSize),
        onDraw = drawer
    )
}
// Keyframes for one bouncing dot; dotNb staggers the bounce
private fun KeyframesSpecBuilder(count: Int, speed: Int, dotNb : Int): KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit {
    return {
        // With the defaults, 600 times 100 gives a 60000 ms cycle, so each quarter is 15000 ms.
        durationMillis = count * speed
        0f at 0 with LinearEasing
        // For dotNb 3, the dot rests until 15000 ms, reaches -3 at 30000 ms and is back at 0 by
        // 45000 ms. For dotNb 4, it is back at 0 only at 60000 ms, the end of the cycle.
        0f at delay(dotNb - 2) with LinearEasing
        -3f at delay(dotNb - 1) with LinearEasing
        0f at delay(dotNb) with LinearEasing
        0f at count * speed with LinearEasing
    }
}
// Keyframe time after dotNb quarters of the duration
private fun KeyframesSpec.KeyframesSpecConfig<Float>.delay(dotNb : Int): Int {
    // This reads durationMillis, so durationMillis must be assigned before any keyframe calls it.
    // Integer division drops the remainder: a 1001 ms duration gives 250 ms quarters.
    return (this.durationMillis / 4) * dotNb
}
