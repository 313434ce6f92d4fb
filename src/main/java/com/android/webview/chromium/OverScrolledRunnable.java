/*
 * Captures the scroll position and the per-axis clamp flags when it is constructed, then replays
 * them into WebViewChromium.onOverScrolled when run. The call therefore uses the values from
 * construction time, not values read later.
 */
package com.android.webview.chromium;

public final class OverScrolledRunnable implements Runnable {
    public final boolean clampedX;
    public final boolean clampedY;
    public final int scrollX;
    public final int scrollY;
    public final WebViewChromium webView;

    public OverScrolledRunnable(WebViewChromium webViewChromium, int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.clampedX = clampedX;
        this.clampedY = clampedY;
        this.webView = webViewChromium;
    }

    @Override
    public final void run() {
        this.webView.onOverScrolled(this.scrollX, this.scrollY, this.clampedX, this.clampedY);
    }
}
