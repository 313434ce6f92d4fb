/*
 * Defers a forward navigation on the wrapped WebViewChromium by calling goForward when the task
 * runs.
 */
package com.android.webview.chromium;

public final class GoForwardRunnable implements Runnable {
    public final WebViewChromium webView;

    @Override
    public final void run() {
        this.webView.goForward();
    }

    public GoForwardRunnable(WebViewChromium webViewChromium) {
        this.webView = webViewChromium;
    }
}
