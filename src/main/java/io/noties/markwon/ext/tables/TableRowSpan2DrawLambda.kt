/*
 * Draws one rounded vertical strip at the left or right edge of a table row onto a canvas. It
 * takes its bounds, column width and paint from the outer TableRowSpan2, and its corner radii from
 * FloatRefs that the caller can change between calls. Each call replaces the paint's shader, and
 * the new shader stays on the shared paint after drawing.
 */
package io.noties.markwon.ext.tables

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class TableRowSpan2DrawLambda(
    private val outer: TableRowSpan2,
    private val topRadius: Ref.FloatRef,
    private val bottomRadius: Ref.FloatRef,
    private val canvas: Canvas
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(first: Boolean) {
        // The strip is columnWidth wide and as tall as the drawable. With bounds left 0 and right
        // 300 and columnWidth 100, true gives 0..100 and false gives 200..300.
        val left: RectF = RectF(
            if (first) outer.drawable.bounds.left
                .toFloat() else (outer.drawable.bounds.right - outer.style.columnWidth).toFloat(),
            outer.drawable.bounds.top
                .toFloat(),
            if (first) (outer.drawable.bounds.left + outer.style.columnWidth).toFloat() else outer.drawable.bounds.right
                .toFloat(),
            outer.drawable.bounds.bottom
                .toFloat()
        )
        // The gradient runs horizontally from the strip's outer edge inward, with the paint's
        // current color at both ends.
        outer.paint.shader = LinearGradient(
            if (first) left.left else left.right,
            0f,
            if (first) left.right else left.left,
            0f,
            intArrayOf(outer.paint.color, outer.paint.color),
            null,
            Shader.TileMode.CLAMP
        )
        val path: Path = Path()
        // Radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left. So
        // true rounds only the left corners and false rounds only the right ones, each with
        // topRadius above and bottomRadius below.
        path.addRoundRect(
            left,
            floatArrayOf(
                if (first) topRadius.element else 0f, if (first) topRadius.element else 0f,
                if (first) 0f else topRadius.element, if (first) 0f else topRadius.element,
                if (first) 0f else bottomRadius.element, if (first) 0f else bottomRadius.element,
                if (first) bottomRadius.element else 0f, if (first) bottomRadius.element else 0f
            ),
            Path.Direction.CW
        )
        // The path is drawn with outer.paint, which still carries the shader set above.
        canvas.drawPath(path, outer.paint)
    }
}
