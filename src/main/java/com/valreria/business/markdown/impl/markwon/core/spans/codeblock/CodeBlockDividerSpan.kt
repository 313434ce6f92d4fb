/*
 * Draws a horizontal divider line across a code block as a ReplacementSpan. The span takes no
 * horizontal space, but it reshapes the line's font metrics so that the line is just tall enough
 * for the stroke plus some vertical padding. draw then paints the line at the top of that line
 * box, across the canvas width. It temporarily recolours the shared paint and restores the old
 * colour afterwards.
 */
package com.valreria.business.markdown.impl.markwon.core.spans.codeblock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.util.TypedValue
import android.view.View
import com.valreria.business.markdown.impl.common.utils.dp

class CodeBlockDividerSpan(
    private val context: Context,
    private val startMargin: Int,
    strokeWidthPx: Int,
    private val color: Int
) : ReplacementSpan() {

    /**
     * With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so this is simply
     * strokeWidthPx as a float.
     */
    private val strokeWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX, strokeWidthPx.toFloat(), context.resources.displayMetrics
    )
    private val paddingVertical = 7.dp

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val oldColor = paint.color
        paint.color = color
        paint.strokeWidth = strokeWidth

        val isRtl =
            context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // In LTR the line runs from startMargin before x to the right edge of the canvas. In RTL
        // it runs from the canvas width back to startMargin.
        val dividerStart = if (isRtl) canvas.width.toFloat() else x - startMargin
        val dividerEnd = if (isRtl) startMargin.toFloat() else canvas.width.toFloat()

        val dividerY = top.toFloat()
        canvas.drawLine(dividerStart, dividerY, dividerEnd, dividerY, paint)
        paint.color = oldColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        fm?.apply {
            // This simplifies to descent - strokeWidth. For example, descent 5, ascent -20 and
            // stroke 2 give an ascent of 3, and descent then becomes 3 + 2 + paddingVertical.
            ascent = (descent - ascent - strokeWidth.toInt()) + ascent
            top = ascent
            descent = ascent + (strokeWidth + paddingVertical).toInt()
            bottom = descent
        }
        // Zero width: the divider adds no horizontal advance and is drawn independently of the
        // text width.
        return 0
    }
}
