/*
 * The paint takes the icon's colour once, when the drawable is built. `draw` reads only the bounds
 * and the icon's width and height. `setAlpha` and `setColorFilter` change that paint, so they
 * apply to every later draw.
 */
package io.noties.markwon.ext.onetex

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.edu.onetex.latex.icon.LaTeXIcon

/**
 * Draws a parsed formula: the icon's box in its colour, placed in the bounds by align
 * (ALIGN_LEFT, ALIGN_CENTER or ALIGN_RIGHT). Its intrinsic size is the icon's.
 */
class LatexDrawable(val align: Int, val icon: LaTeXIcon) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = icon.param.color }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Any align value other than `ALIGN_CENTER` or `ALIGN_RIGHT`, `ALIGN_LEFT` included, draws
        // from the left edge.
        val left = when (align) {
            // For example, bounds left 0 and width 300 with icon width 100 give left 100f.
            // Dividing by 2f keeps the half pixel when the gap is odd.
            ALIGN_CENTER -> b.left + (b.width() - icon.width) / 2f
            ALIGN_RIGHT -> (b.right - icon.width).toFloat()
            else -> b.left.toFloat()
        }
        // The height comes from the icon, not the bounds, so bounds taller than the icon leave
        // space below the drawn box.
        canvas.drawRect(left, b.top.toFloat(), left + icon.width, (b.top + icon.height).toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = icon.width

    override fun getIntrinsicHeight(): Int = icon.height

    companion object {
        const val ALIGN_LEFT = 0
        const val ALIGN_CENTER = 1
        const val ALIGN_RIGHT = 2
    }
}
