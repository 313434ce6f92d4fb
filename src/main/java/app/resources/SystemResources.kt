/*
 * Exposes Resources.getSystem() as one static field that Java code can read directly.
 */
package app.resources

import android.content.res.Resources

abstract class SystemResources {
    companion object {
        @JvmField
        val systemResources: Resources = Resources.getSystem()
    }
}
