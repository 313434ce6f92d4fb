/*
 * Packages a clearFormData call on one WebViewChromium as a Runnable for later execution.
 */
package com.android.webview.chromium;

public final class ClearFormDataTask implements Runnable {
    public final WebViewChromium webView;

    public ClearFormDataTask(WebViewChromium w) {
        this.webView = w;
    }

    @Override
    public final void run() {
        this.webView.clearFormData();
    }
}
