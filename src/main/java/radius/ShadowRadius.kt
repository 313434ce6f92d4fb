package radius

import android.content.Context

/** The corner radius of a shadow, in pixels for a context. */
interface ShadowRadius {
    fun resolve(context: Context): Float
}
