/*
 * Converts input data into the form a loading step needs, using the integer mode fixed at
 * construction. Each mode casts data to one expected type, so passing the wrong type for a mode
 * throws ClassCastException. A null result means that mode does not handle this input. The
 * file-level suppression allows the call to isAssetUri from coil.util.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.fetch.mapping

import android.content.res.Resources
import android.net.Uri
import coil.request.Options
import coil.util.isAssetUri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

/** Maps `data` to the form that is loaded for it; [mode] selects the mapping. */
class TypedMapper(val mode: Int) {

    fun map(data: Any, options: Options): Any? {
        when (mode) {
            // wrap does not copy, so the buffer shares the array and later writes to the array
            // show through it.
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                // Non-asset file URIs and bare absolute paths become a File.
                val uri = data as Uri
                if (!isAssetUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        // The path must start with a slash and have at least one segment:
                        // "/sdcard/a.png" passes, while "/" or a relative path falls through to
                        // null.
                        if (uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            // A URI with no scheme uses its whole string as the path; a file: URI
                            // uses only its decoded path, without the scheme.
                            if (uri.scheme != "file") {
                                return File(uri.toString())
                            }
                            val path = uri.path
                            if (path != null) {
                                return File(path)
                            }
                        }
                    }
                }
                return null
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                // A resource id maps to an android.resource URI only if the resource exists.
                val resId = (data as Number).toInt()
                val context = options.context
                try {
                    // An unknown id throws NotFoundException; both that and a null entry name give
                    // null instead of a URI.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                // Resolves android.resource://package/type/name to android.resource://package/id.
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    // Only the type/name form with exactly two segments is handled; a URI that
                    // already holds a numeric id has one segment and returns null.
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        // An unknown package makes getResourcesForApplication throw, and nothing
                        // here catches that.
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                        // getIdentifier returns 0 when no resource matches, so this throws
                        // IllegalStateException instead of building a URI with id 0.
                        check(identifier != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://" + packageName + "/" + identifier)
                    }
                }
                return null
            }
            else -> return Uri.parse(data as String)
        }
    }
}
