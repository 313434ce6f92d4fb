/*
 * Renders a code block range as one ReplacementSpan that carries its own StaticLayout, with
 * optional line numbers and horizontal scrolling. getSize copies the covered text without this
 * span and builds a layout from it. It caches that layout in layouts under (start, end), reports
 * its height through the font metrics and widens the shared maxScrollX. draw normally reuses that
 * cache, but it rebuilds the layout when a SpanWatcher callback has marked it dirty; it then
 * clips, shifts by scrollX and draws. drawLeadingMargin paints line numbers from startToLineNumber
 * and, on the block's end line, a scrollbar thumb positioned from scrollX and maxScrollX.
 */
package com.valreria.business.markdown.impl.markwon.core.spans.codeblock

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.text.style.ReplacementSpan
import android.text.style.UpdateAppearance
import android.text.style.UpdateLayout
import com.valreria.business.markdown.impl.common.utils.codeBlockLeadingMargin
import com.valreria.business.markdown.impl.common.utils.codeBlockLineNumberGap
import com.valreria.business.markdown.impl.common.utils.codeBlockTextSize
import java.util.TreeMap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import theme.MarkdownTheme

class CodeBlockWithLineNumberScrollableSpan(
    private val theme: MarkdownTheme,
    val info: CodeBlockSpan2Info,
    val totalWidth: Int
) : ReplacementSpan(), LeadingMarginSpan, SpanWatcher {

    private val lineNumberPaint: TextPaint
    val lineNumberWidth: Int
    private val codePaint: TextPaint
    /**
     * Set by the SpanWatcher callbacks and cleared by getSize when it receives metrics; while it
     * is true, draw rebuilds instead of reading the cache.
     */
    private var layoutsDirty = false
    /**
     * Ordered by start, then by end, so draw's fallback search sees entries with the same start in
     * ascending end order.
     */
    val layouts: TreeMap<Point, Layout>
    private val backgroundDrawable: GradientDrawable

    private val marginStart: Int by lazy {
        codeBlockLineNumberGap + lineNumberWidth
    }

    /**
     * Width left for code after the number column, e.g. totalWidth 1000, gap 16 and number width
     * 24 give 960.
     */
    private val codeBlockWidth: Int by lazy {
        totalWidth - marginStart
    }

    private val enableScroll: Boolean by lazy {
        info.scrollableInfo?.enableScroll ?: false
    }

    init {
        backgroundDrawable = GradientDrawable()
        // Scrollbar thumb: theme.width by theme.height at the origin, with a corner radius of half
        // the height, making a pill; e.g. height 6 gives radius 3.
        info.scrollableInfo?.scrollBarTheme?.let { theme ->
            val scrollBarHeight = theme.height
            backgroundDrawable.setColor(theme.color)
            backgroundDrawable.setBounds(0, 0, theme.width, scrollBarHeight)
            backgroundDrawable.cornerRadius = scrollBarHeight * 0.5f
        }
        codePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.MONOSPACE
            textSize = codeBlockTextSize.toFloat()
            info.scrollableInfo?.let {
                color = it.codeTextColor
            }
        }
        lineNumberPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        info.numberInfo?.let {
            lineNumberPaint.textSize = codeBlockTextSize.toFloat()
            lineNumberPaint.color = it.lineNumberColor
            lineNumberPaint.typeface = Typeface.MONOSPACE
            lineNumberPaint.textAlign = Paint.Align.RIGHT
        }
        // Sized to the widest label, e.g. maxLine 120 measures the three characters "120".
        lineNumberWidth = lineNumberPaint.measureText(info.numberInfo?.maxLine.toString()).toInt()
        layouts = TreeMap(Comparator { p0, p1 ->
            if (p0.x == p1.x) p0.y - p1.y else p0.x - p1.x
        })
        marginStart
        getLeadingMargin(false)
    }

    private fun createLayout(
        text: CharSequence,
        start: Int,
        end: Int
    ): StaticLayout {
        // The copy keeps the original spans, so this span is removed; otherwise the nested layout
        // would measure and draw through this span again.
        val sb = SpannableStringBuilder(text, start, end)
        sb.removeSpan(this)
        // When the copy contains any newline, the last character is dropped, e.g. "val a = 1\n"
        // becomes "val a = 1".
        val subSequence = if (sb.contains("\n")) {
            sb.subSequence(0, sb.length - 1)
        } else {
            sb.subSequence(0, sb.length)
        }
        // Scroll mode builds a single unbounded line, so the code never wraps and getLineWidth(0)
        // gives the full width to scroll over. Otherwise the text wraps at codeBlockWidth.
        if (enableScroll && info.scrollableInfo?.scrollable != null) {
            return buildStaticLayout(subSequence, Int.MAX_VALUE, 1)
        }
        return buildStaticLayout(subSequence, codeBlockWidth, Int.MAX_VALUE)
    }

    override fun updateDrawState(ds: TextPaint) {
        theme.applyCodeBlockTextStyle(ds)
    }

    override fun updateMeasureState(p: TextPaint) {
        theme.applyCodeBlockTextStyle(p)
    }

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
        if (text == null) return

        // When dirty, the layout is rebuilt and recached. Otherwise it takes the exact key, or
        // failing that the first cached entry with the same start and an end at or past this one;
        // e.g. cached (10,25) serves a draw for (10,20).
        val layout: Layout? = if (layoutsDirty) {
            createLayout(text, start, end).also {
                layouts[Point(start, end)] = it
            }
        } else {
            layouts[Point(start, end)]
                ?: layouts.entries.firstOrNull {
                    it.key.x == start && it.key.y >= end
                }?.value
        }

        val save: Int = canvas.save()
        try {
            // Clips to the area right of x + lineNumberWidth up to totalWidth.
            if (enableScroll) {
                // 要考虑NumberSpan宽度
                canvas.clipRect((x + lineNumberWidth).toInt(), top, totalWidth, bottom)
            }
            // Code starts at marginStart, shifted by scrollX when a scroll state exists. The y
            // offset is top because getSize made the line box exactly the layout height.
            canvas.translate(
                info.scrollableInfo?.scrollable?.run { marginStart + scrollX } ?: marginStart.toFloat(),
                top.toFloat()
            )
            layout?.draw(canvas)
        } finally {
            // Undoes the clip and translate even if drawing throws.
            canvas.restoreToCount(save)
        }
    }

    private fun buildStaticLayout(
        text: CharSequence,
        width: Int,
        maxLines: Int
    ): StaticLayout {
        // No padding and a spacing multiplier of 1, so layout.height is just the summed line
        // heights that getSize reports.
        return StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            codePaint,
            width
        )
            .setIncludePad(false)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1.0f)
            .setMaxLines(maxLines)
            .build()
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return codeBlockLeadingMargin
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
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
        // numberSpan
        info.numberInfo?.startToLineNumber?.get(start)?.let {
            val k = lineNumberPaint.run {
                top + (descent() - ascent())
            }
            canvas.drawText(
                "$it", x + lineNumberWidth + getLeadingMargin(false).toFloat(),
                k, lineNumberPaint
            )
        }
        // scrollable span绘制
        val enable = enableScroll
        val lineEndIndex = info.codeBlockEndIndex
        // The scrollbar belongs only on the line whose end equals codeBlockEndIndex.
        if (lineEndIndex == null || end != lineEndIndex) {
            return
        }
        val scrollable = info.scrollableInfo?.scrollable
        val scrollBarTheme = info.scrollableInfo?.scrollBarTheme
        if (scrollable != null && enable && scrollBarTheme != null) {
            val saveCount = canvas.save()
            try {
                // The thumb offset is the scroll fraction times the free track. For example,
                // scrollX -480, maxScrollX 960, codeBlockWidth 960 and thumb width 160 give 0.5 ×
                // 800 = 400, plus marginStart.
                val leftCoordinates =
                    scrollBarTheme.run {
                        (-scrollable.scrollX / scrollable.maxScrollX * (codeBlockWidth - width))
                    } + marginStart

                // Places the thumb in the extra height that getSize reserved at the bottom of the
                // end line.
                canvas.translate(
                    leftCoordinates,
                    bottom - scrollBarTheme.marginBottom.toFloat() - scrollBarTheme.height
                )
                backgroundDrawable.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (text == null) return 0

        // Every measure pass rebuilds and caches the layout; draw depends on this entry existing.
        val layout: Layout = createLayout(text, start, end).also {
            layouts[Point(start, end)] = it
        }

        val scrollable = info.scrollableInfo?.scrollable
        if (scrollable != null && enableScroll) {
            // maxScrollX only grows and never goes below 0. For example, a line width of 1200
            // against codeBlockWidth 960 yields 240, and a later narrower line keeps 240.
            scrollable.maxScrollX = max(
                0f, max(scrollable.maxScrollX, layout.getLineWidth(0) - codeBlockWidth)
            )
        }

        if (fm != null) {
            val lineEndIndex = info.codeBlockEndIndex
            val isEndLine = lineEndIndex != null && end == lineEndIndex
            val scrollBarTheme = info.scrollableInfo?.scrollBarTheme
            // Scrollbar room is added only on the end line, with scrolling enabled and a theme
            // present.
            val verticalOffset = if (isEndLine && scrollBarTheme != null && enableScroll) {
                (scrollBarTheme.height + scrollBarTheme.marginBottom).toFloat()
            } else {
                0f
            }

            // The line box becomes the layout height with nothing below the baseline, plus height
            // + marginBottom on the end line when scrolling.
            fm.ascent = -layout.height
            if (isEndLine) {
                fm.ascent = -layout.height - verticalOffset.roundToInt()
            }
            fm.descent = 0
            fm.top = fm.ascent
            fm.bottom = 0

            // Only a pass that supplies metrics counts as a fresh layout that clears the dirty
            // flag.
            layoutsDirty = false
        }

        // In scroll mode the width is the rounded first-line width capped at codeBlockWidth, e.g.
        // 500.4 becomes 500. Otherwise it is always codeBlockWidth.
        return if (scrollable != null && enableScroll) {
            // float->int可预测行为
            min(codeBlockWidth, layout.getLineWidth(0).roundToInt())
        } else {
            codeBlockWidth
        }
    }

    override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
        // Only spans that change appearance but not layout mark the cache stale, so draw rebuilds
        // it even without a new getSize.
        if (what is UpdateAppearance && what !is UpdateLayout) layoutsDirty = true
    }

    override fun onSpanChanged(
        text: Spannable?,
        what: Any?,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {
        if (what is UpdateAppearance && what !is UpdateLayout) layoutsDirty = true
    }

    override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
        if (what is UpdateAppearance && what !is UpdateLayout) layoutsDirty = true
    }
}
