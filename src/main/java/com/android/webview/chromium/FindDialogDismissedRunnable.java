/*
 * Holds a WebViewChromium so that notifyFindDialogDismissed can be deferred and run later through
 * the Runnable interface.
 */
package com.android.webview.chromium;

public final class FindDialogDismissedRunnable implements Runnable {
    public final WebViewChromium webView;

    public FindDialogDismissedRunnable(WebViewChromium webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.notifyFindDialogDismissed();
    }
}
