/*
 * Captures a window visibility value when it is constructed and forwards it to
 * WebViewChromium.onWindowVisibilityChanged when the task runs.
 */
package com.android.webview.chromium;

public final class WindowVisibilityRunnable implements Runnable {
    public final int visibility;
    public final WebViewChromium webView;

    @Override
    public final void run() {
        this.webView.onWindowVisibilityChanged(this.visibility);
    }

    public WindowVisibilityRunnable(WebViewChromium webViewChromium, int visibility) {
        this.visibility = visibility;
        this.webView = webViewChromium;
    }
}
