/*
 * Takes back a preview AxonWebView once its user is done with it. It first strips the chrome
 * callbacks, client, activity reference and business handlers the borrower set. It then destroys
 * the view, re-preloads its URL, or puts it back into the pool, depending on whether it was lent
 * and where it navigated.
 */
package io.mirozo.app.webcontainer

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.web_component.AxonWebView
import io.mirozo.app.web_component.AxonWebviewClient
import logging.Logger2

class ReturnWebViewRunnable(
    val webView: AxonWebView,
    val navigatedAway: Boolean
) : Runnable {
    override fun run() {
        // The view is removed from lentRecords before anything else, so it never stays marked as
        // lent. A null result means the pool never lent this view.
        val lentEntry = FilePreviewWebViewPool.lentRecords.remove(webView)
        val businessHandlerNames = lentEntry?.businessHandlerNames ?: emptySet()

        // A cleanup failure is logged and does not stop the view from being destroyed or pooled
        // below.
        try {
            webView.chromeClient?.onProgressChangedCallback = null
            webView.chromeClient?.onReceivedTitleCallback = null
            // A fresh client replaces whatever client the borrower installed.
            webView.webViewClient = AxonWebviewClient()
            webView.bridge?.clearActivityReference()
            for (name in businessHandlerNames) {
                webView.bridge?.unRegisterHandler(name)
                Logger2.debug("FilePreviewWebViewPool", "Unregistered business handler: $name", null)
            }
            Logger2.debug(
                "FilePreviewWebViewPool",
                "Cleaned up WebView callbacks, unregistered ${businessHandlerNames.size} handlers",
                null
            )
        } catch (e: Exception) {
            Logger2.error("FilePreviewWebViewPool", "Error cleaning up WebView callbacks", e)
        }

        // Without a lent entry there is no URL to pool it under, so the view is destroyed.
        if (lentEntry == null) {
            Logger2.warn(
                "FilePreviewWebViewPool",
                "returnWebView: WebView not found in lent records, destroying",
                null
            )
            FilePreviewWebViewPool.destroyWebView(webView)
            return
        }

        val url = lentEntry.url

        // A view that navigated away no longer shows the pooled URL, so it is destroyed. The URL
        // is preloaded again through PreloadConfig.simple only if the entry had no business
        // handlers. Otherwise the skip is just logged.
        if (navigatedAway) {
            Logger2.info(
                "FilePreviewWebViewPool",
                "WebView navigated away from original URL: $url, destroying and re-preloading",
                null
            )
            FilePreviewWebViewPool.destroyWebView(webView)
            // If the context has been collected, no re-preload happens.
            FilePreviewWebViewPool.appContext?.get()?.let { context ->
                if (lentEntry.businessHandlerNames.isEmpty()) {
                    FilePreviewWebViewPool.preload(context, PreloadConfig.simple(url))
                } else {
                    logError(
                        "Skip re-preload for URL with handlers: ",
                        url,
                        "FilePreviewWebViewPool",
                        null
                    )
                }
            }
            return
        }

        val pool = FilePreviewWebViewPool.pool
        // For example, with 4 entries and none for this URL, the view is stored and the pool grows
        // to 5. With 5 entries, or an existing entry for the URL, this view is destroyed and the
        // existing entry is kept.
        if (pool.size < 5 && !pool.containsKey(url)) {
            Logger2.info("FilePreviewWebViewPool", "Returning WebView to pool for URL: $url", null)
            // copy refreshes lastAccessTime. The new key goes to the end of the access-ordered
            // map, so it is evicted last.
            pool[url] = lentEntry.copy(lastAccessTime = System.currentTimeMillis())
        } else {
            Logger2.info(
                "FilePreviewWebViewPool",
                "Pool is full or URL already exists, destroying WebView",
                null
            )
            FilePreviewWebViewPool.destroyWebView(webView)
        }
    }
}
