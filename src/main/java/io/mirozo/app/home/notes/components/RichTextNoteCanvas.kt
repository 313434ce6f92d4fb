package io.mirozo.app.home.notes.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws a dashed line along the bottom edge of [scope], the separator under a rich text note part. */
fun drawRichTextNoteCanvas(dashOn: Float, dashOff: Float, color: Color, strokeWidth: Float, scope: DrawScope) {
    val y = scope.size.height
    scope.drawLine(
        color = color,
        start = Offset(0f, y),
        end = Offset(scope.size.width, y),
        strokeWidth = strokeWidth,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashOn, dashOff), 0f),
    )
}
