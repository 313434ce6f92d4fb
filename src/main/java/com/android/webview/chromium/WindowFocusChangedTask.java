/*
 * Stores a window-focus flag and passes it to WebViewChromium.onWindowFocusChanged when the task
 * runs.
 */
package com.android.webview.chromium;

public final class WindowFocusChangedTask implements Runnable {
    public final WebViewChromium chromium;
    public final boolean focused;

    /**
     * The flag is kept exactly as given.
     */
    public WindowFocusChangedTask(WebViewChromium webViewChromium, boolean z) {
        this.focused = z;
        this.chromium = webViewChromium;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.chromium.onWindowFocusChanged(this.focused);
    }
}
