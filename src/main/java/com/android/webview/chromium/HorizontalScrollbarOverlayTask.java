/*
 * Stores one boolean and, when run, passes it to WebViewChromium.setHorizontalScrollbarOverlay.
 */
package com.android.webview.chromium;

public final class HorizontalScrollbarOverlayTask implements Runnable {
    public final WebViewChromium chromium;
    /**
     * Despite its name, this holds the overlay flag given to the constructor.
     */
    public final boolean focused;

    public HorizontalScrollbarOverlayTask(WebViewChromium webViewChromium, boolean z) {
        this.focused = z;
        this.chromium = webViewChromium;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.chromium.setHorizontalScrollbarOverlay(this.focused);
    }
}
