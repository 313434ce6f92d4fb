/*
 * Draws the title line of a code block as a leading-margin span: a filled box with rounded top
 * corners, then a thin border on its left, top and right. The factory supplies the title's start
 * offset, and drawing happens only on the layout line that begins exactly there. Both Paint fields
 * are shared by every draw call and are set up again each time.
 */
package com.valreria.business.markdown.impl.markwon.custom.title

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.Layout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.MetricAffectingSpan
import com.valreria.business.markdown.impl.common.utils.dp

/**
 * A null titleStart means this span never draws. cornerRadius is used for both the fill and the
 * border curves.
 */
class CodeBlockLeadingMarginSpan(
    val theme: ue.f,
    val cornerRadius: Float,
    val backgroundColor: Int,
    val titleStart: Int?,
    val borderColor: Int
) : MetricAffectingSpan(), LeadingMarginSpan {

    init {
        Rect()
    }

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners.
     */
    val fillPaint = Paint(1)
    val strokePaint = Paint(1)

    // Draws the title line's background with rounded top corners, plus its border on the left, top and right.
    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // Empty line ranges get no decoration.
        if (start == end) {
            return
        }
        val paint = fillPaint
        paint.style = Paint.Style.FILL
        val width = layout.width
        val left: Int
        val right: Int
        // A positive dir means left-to-right, so the box runs from x to the layout width.
        // Otherwise x is the right edge. For example, with width 300 and x 0, the box spans
        // 0..300.
        if (dir > 0) {
            left = x
            right = width
        } else {
            left = x - width
            right = x
        }
        val strokeWidth = dp(0.5)
        val titleStartPosition = titleStart
        // Every other line covered by the span draws nothing.
        if (titleStartPosition == null || start != titleStartPosition) {
            return
        }
        val path = Path()
        val boxWidth = (right - left).toFloat()
        val leftEdge = left.toFloat()
        val radius = cornerRadius
        // With width 300, radius 8, top 0 and bottom 40, the top edge is 284 long and each side is
        // 32 long. The path goes clockwise from just after the top-left curve.
        path.moveTo(leftEdge + radius, top.toFloat())
        val topLineLength = boxWidth - 2 * radius
        path.rLineTo(topLineLength, 0.0f)
        path.rQuadTo(radius, 0.0f, radius, radius)
        val sideLength = bottom - top - radius
        path.rLineTo(0.0f, sideLength)
        path.rLineTo(-boxWidth, 0.0f)
        path.rLineTo(0.0f, -sideLength)
        path.rQuadTo(0.0f, -radius, radius, -radius)
        path.close()
        paint.color = backgroundColor
        c.drawPath(path, paint)
        val path2 = Path()
        val paint2 = strokePaint
        paint2.color = borderColor
        paint2.style = Paint.Style.STROKE
        paint2.strokeWidth = strokeWidth.toFloat()
        // The border starts at the bottom-left and goes up, over and down, so the bottom edge is
        // never stroked.
        path2.moveTo(leftEdge, bottom.toFloat())
        path2.rLineTo(0.0f, -sideLength)
        path2.rQuadTo(0.0f, -radius, radius, -radius)
        path2.rLineTo(topLineLength, 0.0f)
        path2.rQuadTo(radius, 0.0f, radius, radius)
        path2.rLineTo(0.0f, sideLength)
        c.drawPath(path2, paint2)
    }

    /**
     * The margin is the same for the first line and for later lines.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return theme.n
    }

    /**
     * Neither the drawing paint nor the measuring paint is changed.
     */
    override fun updateDrawState(paint: TextPaint?) {
    }

    override fun updateMeasureState(textPaint: TextPaint) {
    }
}
