/*
 * Draws a vertical dashed line as a DrawScope callback, converting its Dp settings to pixels at
 * draw time with the scope's own density.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class DashedLineDrawer(
    private val dashLength: Dp,
    private val lineOffset: Dp,
    private val lineColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val dashLengthPx = dashLength.toPx()
        val xPos = lineOffset.toPx()
        // Dash and gap share one length, so 4.dp at density 2 gives 8px drawn then 8px skipped;
        // phase 0 starts the pattern with a dash at the top.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLengthPx, dashLengthPx), 0f)
        // The line runs the full draw height at a fixed x, with a 1dp stroke converted to pixels.
        drawLine(
            color = lineColor,
            start = Offset(xPos, 0f),
            end = Offset(xPos, size.height),
            strokeWidth = 1.dp.toPx(),
            pathEffect = pathEffect
        )
    }
}
