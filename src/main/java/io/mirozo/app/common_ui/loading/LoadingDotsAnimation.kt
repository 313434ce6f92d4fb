/*
 * Draws three small round dots in a row that bounce up one after another as a looping loading
 * indicator. A single infinite transition drives three float offsets, each defined by keyframes
 * over the same cycle length. The second and third dots shift their keyframes later by one and two
 * delays. Each offset is applied as a vertical dp offset to its dot.
 */
package io.mirozo.app.common_ui.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * duration is the length of one bounce cycle in milliseconds, and delay is the stagger in
 * milliseconds between neighbouring dots.
 */
@Composable
fun LoadingDotsAnimation(
    modifier: Modifier = Modifier,
    dotSize: Dp = 4.dp,
    dotSpacing: Dp = 4.dp,
    dotColor: Color = Color(0xFF999999),
    bounceHeight: Dp = 4.dp,
    duration: Int = 1000,
    delay: Int = 150,
) {
    // All three offsets come from one shared transition, so their cycles restart together and the
    // stagger between dots stays fixed.
    val infiniteTransition = rememberInfiniteTransition(label = "dots")

    val offset1 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // Dot one rises to minus bounceHeight at a quarter of the cycle, lands at half and
                // rests for the rest of the cycle; with the defaults it peaks at 4 dp up at 250 ms
                // and lands at 500 ms.
                durationMillis = duration
                0f at 0
                -bounceHeight.value at (duration * 0.25).toInt()
                0f at (duration * 0.5).toInt()
                // Ending at 0 gives each restart the same value as its start, so the dot does not
                // jump when the cycle repeats.
                0f at duration
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "dot1"
    )

    val offset2 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = duration
                // The ratio moves the whole bounce later; with the defaults it is 150 / 1000 =
                // 0.15, so dot two leaves at 150 ms, peaks at 400 ms and lands at 650 ms.
                val delayRatio = delay.toFloat() / duration

                // Расчет времени анимации
                val upPhaseTime = (duration * (0.25 + delayRatio)).toInt()
                val downPhaseTime = (duration * (0.5 + delayRatio)).toInt()

                // Ограничиваем максимальное значение
                val clampedUpPhase = if (upPhaseTime > duration) duration else upPhaseTime
                // The clamp keeps keyframe times inside the cycle; for example a delay of 400
                // makes dot three's peak time 1050, which becomes 1000.
                val clampedDownPhase = if (downPhaseTime > duration) duration else downPhaseTime

                // Определение ключевых точек
                0f at 0
                // The dot holds at rest from the start of the cycle until its delayed bounce
                // begins.
                0f at (duration * delayRatio).toInt()
                -bounceHeight.value at clampedUpPhase
                0f at clampedDownPhase
                0f at duration
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "dot2"
    )

    val offset3 by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = duration
                // Dot three uses twice the delay; with the defaults it leaves at 300 ms, peaks at
                // 550 ms and lands at 800 ms.
                val delayRatio = (delay * 2).toFloat() / duration // Удвоенная задержка

                // Расчет времени анимации с удвоенной задержкой
                val upPhaseTime = (duration * (0.25 + delayRatio)).toInt()
                val downPhaseTime = (duration * (0.5 + delayRatio)).toInt()

                // Ограничиваем максимальное значение
                val clampedUpPhase = if (upPhaseTime > duration) duration else upPhaseTime
                val clampedDownPhase = if (downPhaseTime > duration) duration else downPhaseTime

                // Определение ключевых точек
                0f at 0
                0f at (duration * delayRatio).toInt()
                -bounceHeight.value at clampedUpPhase
                0f at clampedDownPhase
                0f at duration
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "dot3"
    )

    // Negative offsets move a dot upward, and offset does not change its measured size, so the row
    // keeps its height while dots bounce.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dotSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // First dot
        Box(
            modifier = Modifier
                .size(dotSize)
                .offset(y = offset1.dp)
                .background(dotColor, CircleShape)
        )

        // Second dot
        Box(
            modifier = Modifier
                .size(dotSize)
                .offset(y = offset2.dp)
                .background(dotColor, CircleShape)
        )

        // Third dot
        Box(
            modifier = Modifier
                .size(dotSize)
                .offset(y = offset3.dp)
                .background(dotColor, CircleShape)
        )
    }
}
