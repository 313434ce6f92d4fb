package io.mirozo.app.web_component

import android.content.Context

/**
 * URL interceptor for handling custom URL schemes and patterns.
 */
fun interface UrlInterceptor {
    /**
     * Intercept a URL before default handling.
     *
     * @param context The Android context
     * @param url The URL to intercept
     * @return true if the URL was handled and should not continue processing
     */
    fun intercept(context: Context, url: String): Boolean
}
