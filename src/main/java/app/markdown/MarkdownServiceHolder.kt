/*
 * Lazily holds one shared MarkdownFactory built from MarkdownServiceImpl by reflection. The
 * application field is only stored here; getService never reads it.
 */
package app.markdown

import android.app.Application
import com.valreria.business.markdown.impl.MarkdownServiceImpl

object MarkdownServiceHolder {

    @JvmField
    var application: Application? = null

    @JvmField
    var service: MarkdownFactory? = null

    // Creates the implementation once; returns null if it cannot be instantiated.
    @JvmStatic
    fun getService(): MarkdownFactory? {
        service?.let { return it }
        // The fast path above returns a cached service without locking. This block creates the
        // instance under a lock on a constant string.
        return synchronized("com.valreria.business.markdown.impl.MarkdownServiceImpl") {
            try {
                val inst = MarkdownServiceImpl::class.java.newInstance() as MarkdownFactory
                service = inst
                inst
            } catch (th: Throwable) {
                // A failed instantiation leaves service null, so the next call tries again.
                null
            }
        }
    }
}
