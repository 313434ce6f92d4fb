package io.mirozo.app.home.components

import androidx.compose.runtime.DisposableEffectScope
import io.mirozo.app.web_component.AxonWebView

class WebViewCallbacks(
    private val value: kotlin.Any,
    private val branch: Int,
) : (kotlin.Any?) -> kotlin.Any? {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        // branch fixes the types: 0 takes an AxonWebView value and a DisposableEffectScope, 1
        // takes an AxonWebView value, others take a String URL and an AxonWebView.
        when (branch) {
            0 -> {
                val webView = value as AxonWebView
                val scope = p1 as DisposableEffectScope
                // The web view is destroyed once the effect leaves composition.
                return scope.onDispose {
                    webView.destroy()
                }
            }
            1 -> {
                // The remembered web view is handed out as the view factory result
                return value as AxonWebView
            }
            else -> {
                val url = value as String
                val webView = p1 as AxonWebView
                // A blank URL falls back to an empty page
                val targetUrl = url.ifBlank { null } ?: "about:blank"
                // Skipping a matching URL stops repeated updates from reloading the page.
                if (webView.url != targetUrl) {
                    webView.loadUrl(targetUrl)
                }
                return Unit
            }
        }
    }
}
