/*
 * Draws a row of rounded vertical bars whose heights come from animated values; as a (DrawScope)
 * -> Unit it can be passed to a Canvas draw lambda, and reading each value while drawing makes
 * Compose redraw as the animations run.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * 波形 Canvas 繪製器
 * 將多個動畫值繪製成波形條
 */
class WaveformCanvasDrawer(
    private val density: Density,
    private val bars: List<Animatable<Float, AnimationVector1D>>,
    private val barWidth: Dp,
    private val barSpacing: Dp,
    private val color: Color
) : (DrawScope) -> Unit {

    /**
     * 绘制波形内容
     */
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val barWidthPx = with(density) { barWidth.toPx() }
            val barSpacingPx = with(density) { barSpacing.toPx() }
            
            bars.forEachIndexed { index, animatable ->
                val heightDp = animatable.value
                // Each Animatable value is treated as a height in dp.
                val heightPx = with(density) { Dp(heightDp).toPx() }
                
                // barSpacing is the left-edge-to-left-edge pitch, not the gap: a 3dp bar with 5dp
                // spacing leaves a 2dp gap.
                val x = index * barSpacingPx
                // Centers the bar vertically: a 100px canvas and a 40dp bar at density 2 (80px)
                // give y = 10px.
                val y = (size.height - heightPx) / 2
                
                // A corner radius of half the bar width makes fully rounded ends.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(x, y),
                    size = Size(barWidthPx, heightPx),
                    cornerRadius = CornerRadius(barWidthPx / 2)
                )
            }
        }
    }
}
