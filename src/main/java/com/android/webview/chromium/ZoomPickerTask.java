/*
 * Defers one call to WebViewChromium.invokeZoomPicker until the task is run as a Runnable.
 */
package com.android.webview.chromium;

public final class ZoomPickerTask implements Runnable {
    public final WebViewChromium chromium;

    public ZoomPickerTask(WebViewChromium webViewChromium) {
        this.chromium = webViewChromium;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.chromium.invokeZoomPicker();
    }
}
