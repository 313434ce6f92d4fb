/*
 * Converts a dimension resource into whole pixels for the context's display metrics.
 */
package util

import android.content.Context

/** Dimension resources in pixels. */
object DimenUtils {
    @JvmStatic
    fun getDimenPixelSize(context: Context, resId: Int): Int = context.resources.getDimensionPixelSize(resId)
}
