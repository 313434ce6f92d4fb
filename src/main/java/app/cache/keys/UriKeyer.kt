/*
 * Builds the cache key for a Uri, which is normally the URI string itself.
 */
package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String? {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs also get the night-mode bits appended, so day and night versions are
            // cached under separate keys.
            return data.toString() + '-' + options.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        }
        return data.toString()
    }
}
