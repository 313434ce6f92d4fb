package io.mirozo.app.web_component

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The WebChromeClient of AxonWebView: hands the page's load progress (0..100) and title to
 * whoever set a callback.
 */
open class AxonChromeClient : WebChromeClient() {

    var onProgressChangedCallback: ((view: WebView?, newProgress: Int) -> Unit)? = null

    var onReceivedTitleCallback: ((view: WebView?, title: String?) -> Unit)? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChangedCallback?.invoke(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        onReceivedTitleCallback?.invoke(view, title)
    }
}
