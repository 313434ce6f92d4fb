/*
 * Captures a direction flag and a WebViewChromium so that findNext can run later, passing the flag
 * unchanged.
 */
package com.android.webview.chromium;

public final class FindNextRunnable implements Runnable {
    public final boolean forward;
    public final WebViewChromium webView;

    public FindNextRunnable(WebViewChromium webView, boolean forward) {
        this.forward = forward;
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.findNext(this.forward);
    }
}
