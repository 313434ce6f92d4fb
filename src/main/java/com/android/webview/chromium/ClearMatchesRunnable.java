/*
 * Holds a WebViewChromium so that clearMatches can run later through the Runnable interface.
 */
package com.android.webview.chromium;

public final class ClearMatchesRunnable implements Runnable {
    public final WebViewChromium webView;

    public ClearMatchesRunnable(WebViewChromium webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.clearMatches();
    }
}
