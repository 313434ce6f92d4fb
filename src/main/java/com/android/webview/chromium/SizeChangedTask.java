/*
 * Holds the new and old view dimensions and forwards all four to WebViewChromium.onSizeChanged
 * when run.
 */
package com.android.webview.chromium;

public final class SizeChangedTask implements Runnable {
    public final WebViewChromium chromium;
    public final int height;
    public final int oldHeight;
    public final int oldWidth;
    public final int width;

    /**
     * The argument order is new width, new height, old width, old height, the same order run uses.
     */
    public SizeChangedTask(WebViewChromium webViewChromium, int i, int i2, int i3, int i4) {
        this.width = i;
        this.height = i2;
        this.oldWidth = i3;
        this.oldHeight = i4;
        this.chromium = webViewChromium;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.chromium.onSizeChanged(this.width, this.height, this.oldWidth, this.oldHeight);
    }
}
