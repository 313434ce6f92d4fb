/*
 * Defers a back navigation on the wrapped WebViewChromium by calling goBack when the task runs.
 */
package com.android.webview.chromium;

public final class GoBackRunnable implements Runnable {
    public final WebViewChromium webView;

    @Override
    public final void run() {
        this.webView.goBack();
    }

    public GoBackRunnable(WebViewChromium webViewChromium) {
        this.webView = webViewChromium;
    }
}
