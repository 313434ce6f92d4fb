/*
 * Encodes content as a zxing QR bit matrix and maps each module to a foreground or background ARGB
 * pixel, then shows the result as an image bitmap. The work is remembered and redone only when the
 * content, the pixel size or either colour changes.
 */
package io.mirozo.app.common_ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * A QR code of content, drawn size×size in the given colours (zxing encodes it, with no margin).
 */
@Composable
fun QRCodeImage(
    content: String,
    size: Dp,
    modifier: Modifier = Modifier,
    foregroundColor: Color = Color.Black,
    backgroundColor: Color = Color.White,
) {
    // Converts the Dp size to whole pixels for the current density and keeps it at least 1, so
    // zxing is never asked for a zero-sized code.
    val sizePx = with(LocalDensity.current) { size.roundToPx() }.coerceAtLeast(1)
    val bitmap = remember(content, sizePx, foregroundColor, backgroundColor) {
        val matrix = QRCodeWriter().encode(
            content, BarcodeFormat.QR_CODE, sizePx, sizePx, mapOf(EncodeHintType.MARGIN to 0)
        )
        val fg = foregroundColor.toArgb()
        val bg = backgroundColor.toArgb()
        // Fills row by row: index i reads module (i % width, i / width), so with width 100, i =
        // 250 reads column 50 of row 2.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) fg else bg
        }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888).asImageBitmap()
    }
    Image(bitmap = bitmap, contentDescription = null, modifier = modifier)
}
