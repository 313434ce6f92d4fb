/*
 * Packages a clearCache call on one WebViewChromium as a Runnable, passing the stored disk-files
 * flag when it runs.
 */
package com.android.webview.chromium;

public final class ClearCacheTask implements Runnable {
    public final boolean includeDiskFiles;
    public final WebViewChromium webView;

    public ClearCacheTask(WebViewChromium w, boolean b) {
        this.includeDiskFiles = b;
        this.webView = w;
    }

    @Override
    public final void run() {
        this.webView.clearCache(this.includeDiskFiles);
    }
}
