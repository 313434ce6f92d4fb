/*
 * Reports a fixed width for its range and widens the line's font metrics by verticalPadding above
 * and below, then draws the covered text unchanged at the line's baseline.
 */
package markdown.codeblock

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

// Reserves a fixed width and widens the line's font metrics by the vertical padding.
internal class PaddedTextSpan(private val width: Int, private val verticalPadding: Int) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            fm.ascent -= verticalPadding
            fm.top -= verticalPadding
            fm.descent += verticalPadding
            fm.bottom += verticalPadding
        }
        // The width does not depend on the text, so the text's real advance does not affect
        // layout.
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Drawn at the given baseline with the caller's paint and no clipping to the reserved
        // width.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
