/*
 * Wraps WebViewChromium.canGoForward in a Callable so a caller can run it as a task and read back
 * the boxed boolean result.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class CanGoForwardCallable implements Callable {
    public final WebViewChromium webView;

    public CanGoForwardCallable(WebViewChromium webViewChromium) {
        this.webView = webViewChromium;
    }

    @Override
    public final Object call() {
        return this.webView.canGoForward();
    }
}
