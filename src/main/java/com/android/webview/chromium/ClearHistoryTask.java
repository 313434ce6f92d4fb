/*
 * Packages a clearHistory call on one WebViewChromium as a Runnable for later execution.
 */
package com.android.webview.chromium;

public final class ClearHistoryTask implements Runnable {
    public final WebViewChromium webView;

    public ClearHistoryTask(WebViewChromium w) {
        this.webView = w;
    }

    @Override
    public final void run() {
        this.webView.clearHistory();
    }
}
