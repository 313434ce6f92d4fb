/*
 * Draws a faint shadow around a rounded rectangle that fills the whole draw area. It paints a
 * transparent round rect with a shadow layer set on the framework paint, so only the shadow shows.
 */
package io.mirozo.app.home.filelist

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

// Soft shadow drawn behind the rounded share sheet
internal fun DrawScope.drawShareSheetShadow() {
    // An alpha of 0.08 keeps the shadow at 8% black.
    val shadowColor = Color.Black.copy(alpha = 0.08f)
    // Passed as the shadow's dy offset, this negative value shifts the shadow 1dp upward.
    val spreadPx = -1.dp.toPx()
    val blurPx = 6.dp.toPx()
    drawIntoCanvas { canvas ->
        val paint = Paint().apply {
            asFrameworkPaint().apply {
                // The fill is transparent, so the round rect itself leaves no visible paint.
                color = android.graphics.Color.TRANSPARENT
                setShadowLayer(
                    blurPx,
                    0f,
                    spreadPx,
                    shadowColor.toArgb()
                )
            }
        }
        // The shadow follows a 38dp corner radius, so it lines up only while the sheet uses the
        // same radius.
        canvas.drawRoundRect(
            0f,
            0f,
            size.width,
            size.height,
            38.dp.toPx(),
            38.dp.toPx(),
            paint
        )
    }
}
