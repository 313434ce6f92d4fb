/*
 * Holds a WebViewChromium so that computeScroll can run later through the Runnable interface.
 */
package com.android.webview.chromium;

public final class ComputeScrollRunnable implements Runnable {
    public final WebViewChromium webView;

    public ComputeScrollRunnable(WebViewChromium webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.computeScroll();
    }
}
