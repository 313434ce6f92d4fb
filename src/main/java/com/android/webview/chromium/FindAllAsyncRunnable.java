/*
 * Captures a query string and a WebViewChromium so that findAllAsync can run later as a Runnable,
 * with the query fixed at construction.
 */
package com.android.webview.chromium;

public final class FindAllAsyncRunnable implements Runnable {
    public final String query;
    public final WebViewChromium webView;

    public FindAllAsyncRunnable(WebViewChromium webView, String query) {
        this.query = query;
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.findAllAsync(this.query);
    }
}
