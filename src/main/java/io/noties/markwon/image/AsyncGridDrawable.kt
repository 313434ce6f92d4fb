/*
 * AsyncDrawable laid out as one cell of a grid. Its index and spanCount decide whether it is
 * shifted right and down by the margin. Sizing in b() enlarges the bounds by those offsets, and
 * draw() translates the canvas by the same amounts.
 */
package io.noties.markwon.image

import android.graphics.Canvas

open class AsyncGridDrawable(
    destination: String,
    loader: ef.b,
    val spanCount: Int,
    val index: Int,
    margin: Int,
    val maxWidth: Int = -1
) :
    AsyncDrawable(
        destination,
        loader,
        ef.g_2(spanCount, margin, maxWidth),
        null
    ) {
    /**
     * Only cells that are not first in their row get a horizontal gap, and only cells below the
     * first row get a vertical gap. With spanCount 3 and margin 8, index 4 gets 8 and 8, index 2
     * gets 8 and 0, and index 0 gets 0 and 0. A spanCount of 0 throws ArithmeticException here.
     */
    val offsetX =
        if (index % spanCount != 0) margin / 1 else 0
    val offsetY =
        if (index / spanCount != 0) margin / 1 else 0

    final override fun b() {

        // Without a positive maxWidth and with g at 0, the superclass does the sizing unchanged.
        if (this.maxWidth <= 0 && g == 0) {
            super.b()
            return
        }
        this.i = false
        val drawingRect = this.d.a(this)
        this.e.bounds = drawingRect
        this.e.callback = this.f
        // The bounds grow by the offsets at right and bottom so the translated content in draw()
        // still fits inside them.
        this.setBounds(
            drawingRect.left,
            drawingRect.top,
            drawingRect.right + this.offsetX,
            drawingRect.bottom + this.offsetY
        )
        this.invalidateSelf()
    }

    final override fun draw(canvas: Canvas) {

        if (this.a()) {
            // save and restoreToCount in finally undo the translation even if super.draw throws.
            val saveCount = canvas.save()

            try {
                canvas.translate(this.offsetX.toFloat(), this.offsetY.toFloat())
                super.draw(canvas)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        } else {
            super.draw(canvas)
        }
    }
}
