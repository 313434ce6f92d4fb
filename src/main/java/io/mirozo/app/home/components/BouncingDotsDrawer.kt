/*
 * Draws three dots of one color in a row on a square canvas, each moved up or down by its own
 * animated value. Reading the State values inside the draw call lets the canvas redraw as they
 * change.
 */
package io.mirozo.app.home.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class BouncingDotsDrawer(
    private val dotSize: Dp,
    private val spacing: Dp,
    private val color: Color,
    private val dot1Y: State<Float>,
    private val dot2Y: State<Float>,
    private val dot3Y: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val px = with(scope) { dotSize.toPx() }
        val d = with(scope) { spacing.toPx() }
        // With dotSize 24.dp at density 1, px is 24, so the centers sit at x 4, 12 and 20 and at y
        // 12 plus each offset. The spacing value is used as the circle radius.
        val r = px / 2
        scope.drawCircle(
            color = color,
            radius = d,
            center = Offset(4f * px / 24f, r + dot1Y.value)
        )
        scope.drawCircle(
            color = color,
            radius = d,
            center = Offset(12f * px / 24f, r + dot2Y.value)
        )
        scope.drawCircle(
            color = color,
            radius = d,
            center = Offset(20f * px / 24f, r + dot3Y.value)
        )
    }
}
