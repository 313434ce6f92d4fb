/*
 * Captures a WebViewChromium and the overlay flag so that setVerticalScrollbarOverlay can run
 * later. The flag is fixed at construction and passed unchanged.
 */
package com.android.webview.chromium;

public final class VerticalScrollbarOverlayRunnable implements Runnable {
    public final boolean verticalScrollbarOverlay;
    public final WebViewChromium webView;

    public VerticalScrollbarOverlayRunnable(WebViewChromium webView, boolean verticalScrollbarOverlay) {
        this.verticalScrollbarOverlay = verticalScrollbarOverlay;
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.setVerticalScrollbarOverlay(this.verticalScrollbarOverlay);
    }
}
