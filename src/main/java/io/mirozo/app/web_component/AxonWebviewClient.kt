package io.mirozo.app.web_component

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger2

open class AxonWebviewClient : WebViewClient() {

    private val urlInterceptors = mutableListOf<UrlInterceptor>()

    /**
     * Callbacks for WebView lifecycle events.
     */
    var onUpdateVisitedHistoryCallback: ((url: String?, isReload: Boolean) -> Unit)? = null
    var onPageCommitVisibleCallback: (() -> Unit)? = null
    var onPageFinishedCallback: (() -> Unit)? = null
    var onPageStartedCallback: (() -> Unit)? = null

    /**
     * Add a custom URL interceptor to handle specific URL patterns.
     */
    fun addUrlInterceptor(interceptor: UrlInterceptor) {
        urlInterceptors.add(interceptor)
    }

    /**
     * Remove a URL interceptor.
     */
    fun removeUrlInterceptor(interceptor: UrlInterceptor) {
        urlInterceptors.remove(interceptor)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        Logger2.d(TAG, "doUpdateVisitedHistory: $url, isReload: $isReload", null)
        onUpdateVisitedHistoryCallback?.invoke(url, isReload)
    }

    /**
     * Notify host application that the page content is about to become visible.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        Logger2.d(TAG, "onPageCommitVisible: $url", null)
        onPageCommitVisibleCallback?.invoke()
    }

    /**
     * Handle URL loading where the host application should override URL loading.
     * Filters only third-party schemes for in-app handling.
     * HTTP/HTTPS URLs are handled in-app unless intercepted.
     * Custom interceptors are executed first before default logic.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        val uri = request.url
        val context = view?.context ?: return false
        Logger2.d(TAG, "shouldOverrideUrlLoading: $url, scheme: ${uri?.scheme}", null)

        // 1. Execute custom interceptors first
        for (interceptor in urlInterceptors) {
            if (interceptor.intercept(context, url)) {
                Logger2.i(TAG, "URL intercepted by interceptor: $url", null)
                return true
            }
        }

        // 2. Allow HTTP and HTTPS URLs to be handled in-app
        if (uri?.scheme == "http" || uri?.scheme == "https") {
            return false
        }

        // 3. Handle third-party schemes explicitly
        handleThirdPartyScheme(context, uri)
        return true
    }

    /**
     * Handle third-party scheme URLs that are not HTTP or HTTPS.
     * Uses a default handler for schemes not covered by custom interceptors.
     */
    private fun handleThirdPartyScheme(context: Context?, uri: Uri?) {
        context?.let {
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
                Logger2.i(TAG, "Successfully launched third-party scheme: $uri", null)
            } catch (e: ActivityNotFoundException) {
                Logger2.w(TAG, "No app found to handle scheme: $uri", e)
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to launch third-party scheme: $uri", e)
            }
        }
    }

    /**
     * Notify host application that the page has started loading.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger2.d(TAG, "onPageStarted: $url", null)
        onPageStartedCallback?.invoke()
    }

    /**
     * Notify host application that the page has finished loading.
     */
    @SuppressLint("NewApi")
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger2.d(TAG, "onPageFinished: $url", null)
        CookieManager.getInstance().flush()
        onPageFinishedCallback?.invoke()
    }

    /**
     * Report an error to the host application.
     * These errors are unrecoverable (i.e. the main resource is unavailable).
     * The errorCode parameter corresponds to one of the ERROR_* constants.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val url = request?.url
        val errorCode = error?.errorCode
        val description = error?.description
        Logger2.e(TAG, "onReceivedError: url=$url, errorCode=$errorCode, description=$description", null)
    }

    companion object {
        private const val TAG = "AxonWebviewClient"
    }
}
