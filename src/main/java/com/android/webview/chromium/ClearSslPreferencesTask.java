/*
 * Packages a clearSslPreferences call on one WebViewChromium as a Runnable for later execution.
 */
package com.android.webview.chromium;

public final class ClearSslPreferencesTask implements Runnable {
    public final WebViewChromium webView;

    public ClearSslPreferencesTask(WebViewChromium w) {
        this.webView = w;
    }

    @Override
    public final void run() {
        this.webView.clearSslPreferences();
    }
}
