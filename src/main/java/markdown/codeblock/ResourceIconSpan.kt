/*
 * Draws a drawable resource inline with text at its intrinsic size, with horizontal padding, and
 * at about half opacity when inactive. getSize and draw both resolve the drawable through a
 * weak-reference cache and call getDrawable to load it again when the reference is empty or has
 * been cleared. getSize sets the font metrics so the line is tall enough for the icon, which sits
 * entirely above the baseline.
 */
package markdown.codeblock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

internal class ResourceIconSpan(
    private val context: Context,
    @DrawableRes private val resId: Int,
    private val baselineOffset: Int,
    private val paddingLeft: Int,
    private val paddingRight: Int,
    private val isActive: Boolean
) : DynamicDrawableSpan(ALIGN_BASELINE) {
    /**
     * Weak so the drawable can be collected; both getSize and draw reload it when get() returns
     * null.
     */
    private var cachedDrawable: WeakReference<Drawable?>? = null

    /**
     * Each call loads a fresh drawable whose bounds are set to its intrinsic size, so later code
     * can read width and height from bounds.
     */
    override fun getDrawable(): Drawable? = ContextCompat.getDrawable(context, resId)?.let {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        it
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // When loading yields null the cache holds an empty reference and the span takes no width.
        val drawable = cachedDrawable?.get() ?: drawable.also {
            cachedDrawable = WeakReference(it)
        } ?: return 0
        val rect = drawable.bounds
        // With a 24px icon, ascent and top become -24 and descent and bottom become 0, so the
        // icon's height sits above the baseline.
        fm?.run {
            descent = 0
            ascent = -rect.bottom
            bottom = 0
            top = -rect.bottom
        }
        // The width is the icon width plus both paddings, for example 24 + 4 + 4 = 32.
        return rect.right + paddingLeft + paddingRight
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
        val b = cachedDrawable?.get() ?: drawable.also {
            cachedDrawable = WeakReference(it)
        } ?: return
        // Saved and restored so the translate below does not shift later drawing on the same
        // canvas.
        canvas.save()
        // The constructor fixes the alignment to ALIGN_BASELINE, so the first branch is taken:
        // bottom 100, icon 24 and descent 6 give transY 70.
        var transY = bottom - b.bounds.bottom
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.fontMetricsInt.descent
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY = (bottom - top) / 2 + top - b.bounds.height() / 2
        }
        // The horizontal shift uses paddingRight; baselineOffset lifts the icon further.
        canvas.translate(paddingRight.toFloat() + x, transY - baselineOffset.toFloat())
        // Set on every draw, so a change in isActive shows on the next redraw.
        b.alpha = if (isActive) 255 else 127
        b.draw(canvas)
        canvas.restore()
    }
}
