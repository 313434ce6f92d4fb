/*
 * Predicate that picks out the one ThumbnailDrawable matching a given thumbnail, grid span count,
 * position index and placeholder flag, returning false for any other AsyncDrawable.
 */
package io.noties.markwon.html.tag

import io.noties.markwon.image.AsyncDrawable
import kotlin.jvm.internal.Lambda

internal class ImageGridHandlerDrawable1(private val thumbnail: String, private val spanCount: Int?, private val imageIndex: Int, private val justPlaceHolder: Boolean) : Lambda<Boolean>(1), Function1<AsyncDrawable, Boolean> {

    override fun invoke(asyncDrawable: AsyncDrawable): Boolean {

        if (asyncDrawable is ThumbnailDrawable && asyncDrawable.thumbnail == this.thumbnail) {
            val thumbnailDrawable = asyncDrawable
            val drawableSpanCount = thumbnailDrawable.spanCount
            val spanCount = this.spanCount
            // All four values must agree. A null spanCount never matches, so the predicate then
            // returns false for every drawable.
            if (spanCount != null && drawableSpanCount == spanCount && thumbnailDrawable.index == this.imageIndex && asyncDrawable.l == this.justPlaceHolder) {
                return true
            }
        }
        return false
    }
}
