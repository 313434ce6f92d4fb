package radius

import android.content.Context

/** A corner radius fixed at [radius] pixels. */
class FixedShadowRadius(val radius: Float, val type: Int) : ShadowRadius {
    override fun resolve(context: Context): Float = radius
}
