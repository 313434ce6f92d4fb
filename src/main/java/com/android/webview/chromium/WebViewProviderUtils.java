/*
 * Gets a WebView's provider, which must be a WebViewChromium or the cast throws, and returns its
 * field k.
 */
package com.android.webview.chromium;

import android.webkit.WebView;

import wellenex.SharedWebView;

public abstract class WebViewProviderUtils {
    public static SharedWebView getAdapter(WebView webView) {
        return ((WebViewChromium)webView.getWebViewProvider()).k;
    }
}
