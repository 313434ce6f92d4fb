/*
 * Resolves a square Size whose sides equal the larger display dimension in pixels, read fresh on
 * each call, with equality and hash following the Context.
 */
package size

import android.content.Context
import kotlin.math.max

class ScreenSizeResolver(private val context: Context) : SizeResolver {

    // Always return the same size.
    override suspend fun size(): Size {
        val dm = context.resources.displayMetrics
        // For example, a 1080x2400 display gives 2400x2400.
        val size = coil.size.Dimension.Pixels(max(dm.widthPixels, dm.heightPixels))
        return Size(size, size)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ScreenSizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
