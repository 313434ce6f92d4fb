/*
 * Watches link navigations in a preloaded WebView and records when one leaves the starting URL's
 * host or path. shouldOverrideUrlLoading asks the parent client first and stops loads of schemes
 * other than http and https. It then sets hasNavigatedAway and currentUrl; only reset() clears
 * them back to the start.
 */
package io.mirozo.app.webcontainer

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import io.mirozo.app.web_component.AxonWebviewClient
import logging.Logger2

/**
 * Tracking WebViewClient that extends AxonWebviewClient
 * to track URL navigation for preloaded WebViews.
 *
 * This client is used for preloaded WebViews to detect if user
 * navigates away from the original URL already loaded.
 */
class TrackingWebViewClient(
    private val originalUrl: String
) : AxonWebviewClient() {

    companion object {
        private const val TAG = "TrackingWebViewClient"
    }

    var hasNavigatedAway = false
        private set

    var currentUrl: String = originalUrl
        private set

    private fun isNavigatedAway(newUri: Uri): Boolean {
        val originalUri = Uri.parse(originalUrl)
        val originalPath = originalUri.path?.trimStart('/') ?: ""
        val newPath = newUri.path?.trimStart('/') ?: ""
        if (originalUri.host != newUri.host || originalPath != newPath) {
            return true
        }
        return false
    }

    fun reset() {
        hasNavigatedAway = false
        currentUrl = originalUrl
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request goes to the parent client without any tracking.
        val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        val urlString = url.toString()
        Logger2.debug(TAG, "shouldOverrideUrlLoading: $urlString", null)

        val shouldOverride = super.shouldOverrideUrlLoading(view, request)
        if (shouldOverride) return true

        // Other schemes are stopped here and never loaded or tracked.
        if (url.scheme != "http" && url.scheme != "https") return true

        if (isNavigatedAway(url)) {
            Logger2.info(TAG, "User navigated away from original URL: $originalUrl -> $urlString", null)
            hasNavigatedAway = true
            // Going back later doesn't clear this; the flag stays true until reset().
            currentUrl = urlString
        }
        return false
    }
}
