/*
 * Styles code-block text through the theme and paints each line's slice of the block's background
 * and border from the leading-margin callback. A line whose start equals codeBlockStartIndex gets
 * rounded top corners and is filled with titleBgColor. A line whose end equals codeBlockEndIndex
 * gets rounded bottom corners. Any other line gets a plain rectangle and two vertical border
 * lines, so the stacked lines form one rounded box. One Paint and one Rect are reused across
 * calls, and the fill pass must set style and color before the stroke pass overwrites them.
 */
package markdown.codeblock

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.Layout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.MetricAffectingSpan
import com.bytedance.lark.nortavan_android.CodecErrorMapper
import com.valreria.business.markdown.impl.markwon.core.spans.codeblock.CodeBlockSpan2Info
import style.MarkdownTheme

internal class CodeBlockBackgroundSpan(
    private val theme: MarkdownTheme,
    private val config: CodeBlockSpan2Info,
) : MetricAffectingSpan(), LeadingMarginSpan {

    /**
     * Reused for the middle-line rectangle so no Rect is allocated on each draw.
     */
    private val bounds = Rect()
    /**
     * Shared by the fill and stroke passes; each pass sets its own style and color, so neither may
     * rely on what the other left behind.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The same margin is returned for first and later lines, so every line's text starts inset by
     * codeBlockMargin from the painted edge.
     */
    override fun getLeadingMargin(first: Boolean): Int = theme.codeBlockMargin


    /**
     * Drawing and measuring apply the same style; if only one did, the measured widths would not
     * match the drawn glyphs.
     */
    override fun updateDrawState(ds: TextPaint) {
        theme.applyCodeBlockTextStyle(ds)
    }

    override fun updateMeasureState(textPaint: TextPaint) = theme.applyCodeBlockTextStyle(textPaint)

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
        layout: Layout,
    ) {
        // In left-to-right text x is the left edge and the box reaches the layout width; in
        // right-to-left text x is the right edge, for example x=300 with width 300 gives 0..300
        // either way.
        val layoutWidth = layout.width
        val left = if (dir > 0) {
            x
        } else {
            x - layoutWidth
        }
        val right = if (dir > 0) {
            layoutWidth
        } else {
            x
        }
        val background = config.enableBackground
        val borderWidth = config.borderWidth
        val borderColor = config.borderColor
        // These indices are compared with each line's start and end offsets to pick the top,
        // bottom or middle shape.
        val lastLineIndex = config.codeBlockEndIndex
        val cornerRadius = config.cornerRadius
        val firstLineIndex = config.codeBlockStartIndex
        if (background) {
            paint.style = Paint.Style.FILL
            // A color of 0 (also Color.TRANSPARENT) counts as unset, so the block color is tried
            // first, then the inline code color, then a value derived from the text paint's color.
            paint.color = theme.codeBlockBackgroundColor.takeIf {
                it != 0
            } ?: theme.codeBackgroundColor.takeIf {
                it != 0
            } ?: CodecErrorMapper.applyAlpha(p.color, 25)
            when {
                // The first branch wins, so a single-line block where start and end both match
                // gets rounded top corners and a square bottom.
                start == firstLineIndex -> {
                    //处理Title
                    val path = Path().apply {
                        // With left 0, right 300, radius 8, top 0 and bottom 40, the path runs
                        // along the top from 8 to 292, curves to (300,8), drops to (300,40), runs
                        // back to (0,40), rises to (0,8) and curves to (8,0).
                        val margin = right - left
                        moveTo(left + cornerRadius, top.toFloat())
                        rLineTo(margin - cornerRadius * 2, 0f)
                        rQuadTo(cornerRadius, 0f, cornerRadius, cornerRadius)
                        rLineTo(0f, bottom - top - cornerRadius)
                        rLineTo(-margin.toFloat(), 0f)
                        rLineTo(0f, -(bottom - top - cornerRadius))
                        rQuadTo(0f, -cornerRadius, cornerRadius, -cornerRadius)
                        close()
                    }
                    // Replaces the fill color chosen above, so the title row always uses
                    // titleBgColor.
                    paint.color = config.titleBgColor
                    c.drawPath(path, paint)
                }

                end == lastLineIndex -> {
                    // Mirror of the title shape: a square top joins the line above, and the curves
                    // round only the two bottom corners.
                    val path = Path().apply {
                        val margin = right - left
                        moveTo(left.toFloat(), top.toFloat())
                        rLineTo(margin.toFloat(), 0f)
                        rLineTo(0f, bottom - top - cornerRadius)
                        rQuadTo(0f, cornerRadius, -cornerRadius, cornerRadius)
                        rLineTo(-(margin - cornerRadius * 2f), 0f)
                        rQuadTo(-cornerRadius, 0f, -cornerRadius, -cornerRadius)
                        rLineTo(0f, -(bottom - top - cornerRadius))
                        close()
                    }
                    c.drawPath(path, paint)
                }

                else -> {
                    // Middle lines fill the full band edge to edge, so adjacent lines join with no
                    // gap.
                    bounds.set(left, top, right, bottom)
                    c.drawRect(bounds, paint)
                }
            }
        }
        // The border is drawn whether or not the background is enabled, but only with a
        // non-transparent color and a nonzero width.
        if (borderColor != Color.TRANSPARENT && borderWidth != 0f) {
            paint.run {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                color = borderColor
            }
            when {
                start == firstLineIndex -> {
                    //处理Title
                    val path = Path().apply {
                        // Left in an open path with no bottom edge, so the top cap flows into the
                        // side lines of the next row.
                        moveTo(
                            left.toFloat(),
                            bottom.toFloat()
                        )
                        rLineTo(0f, -(bottom - top - cornerRadius))
                        rQuadTo(0f, -cornerRadius, cornerRadius, -cornerRadius)
                        rLineTo((right - left) - 2f * cornerRadius, 0f)
                        rQuadTo(
                            cornerRadius, 0f, cornerRadius,
                            cornerRadius
                        )
                        rLineTo(0f, bottom - top - cornerRadius)
                    }
                    c.drawPath(path, paint)
                }

                end == lastLineIndex -> {
                    //处理Footer
                    val path = Path().apply {
                        // Open at the top so it continues the side lines from above, going down
                        // the left, around the bottom corners and up the right.
                        moveTo(
                            left.toFloat(), top
                                .toFloat()
                        )
                        rLineTo(
                            0f,
                            bottom - top - cornerRadius
                        )
                        rQuadTo(0f, cornerRadius, cornerRadius, cornerRadius)
                        rLineTo((right - left) - 2f * cornerRadius, 0f)
                        rQuadTo(
                            cornerRadius, 0f, cornerRadius,
                            -cornerRadius
                        )
                        rLineTo(0f, -(bottom - top - cornerRadius))
                    }
                    c.drawPath(path, paint)
                }

                else -> {
                    // Middle rows draw only the two sides; horizontal edges exist only on the
                    // first and last rows.
                    c.drawLine(left.toFloat(), top.toFloat(), left.toFloat(), bottom.toFloat(), paint)
                    c.drawLine(
                        right.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        paint
                    )
                }
            }
        }
    }
}
