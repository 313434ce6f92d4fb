/*
 * Holds the new and old scroll offsets and forwards all four to WebViewChromium.onScrollChanged
 * when run.
 */
package com.android.webview.chromium;

public final class ScrollChangedTask implements Runnable {
    public final WebViewChromium chromium;
    public final int oldScrollX;
    public final int oldScrollY;
    public final int scrollX;
    public final int scrollY;

    /**
     * The argument order is new x, new y, old x, old y, matching the order run passes to
     * onScrollChanged.
     */
    public ScrollChangedTask(WebViewChromium webViewChromium, int i, int i2, int i3, int i4) {
        this.scrollX = i;
        this.scrollY = i2;
        this.oldScrollX = i3;
        this.oldScrollY = i4;
        this.chromium = webViewChromium;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.chromium.onScrollChanged(this.scrollX, this.scrollY, this.oldScrollX, this.oldScrollY);
    }
}
