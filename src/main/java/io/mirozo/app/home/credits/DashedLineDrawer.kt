/*
 * Packages dash settings into a callable that can be passed wherever a DrawScope drawing lambda is
 * expected, such as a Canvas body. invoke checks mode on every call. The same fields then go
 * either into a dashed line spanning the scope's width or, unchanged, into drawRichTextNoteCanvas.
 */
package io.mirozo.app.home.credits

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import io.mirozo.app.home.notes.components.drawRichTextNoteCanvas

// Mode 0 draws a horizontal dashed line along the top edge; any other mode delegates to the rich text note drawing.
class DashedLineDrawer:
    (DrawScope) -> Unit
{
    val mode: Int
    val dashOn: Float
    val dashOff: Float
    val color: androidx.compose.ui.graphics.Color
    val strokeWidth: Float

    constructor(
        dashOn: Float,
        dashOff: Float,
        color: androidx.compose.ui.graphics.Color,
        strokeWidth: Float,
        mode: Int,
    ) : super() {
        this.mode = mode
        this.dashOn = dashOn
        this.dashOff = dashOff
        this.color = color
        this.strokeWidth = strokeWidth
    }

    // Only mode 0 is special; every other value, negatives included, takes the delegate branch.
    override fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> {
                // The interval pattern draws dashOn, skips dashOff, and starts at phase 0.
                val effect = PathEffect.dashPathEffect(floatArrayOf(dashOn, dashOff), 0f)
                scope.drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(scope.size.width, 0f),
                    strokeWidth = strokeWidth,
                    pathEffect = effect,
                )
            }
            else -> drawRichTextNoteCanvas(
                dashOn,
                dashOff,
                color,
                strokeWidth,
                scope,
            )
        }
    }
}
