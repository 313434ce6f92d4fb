/*
 * Packages a computeVerticalScrollOffset call on one WebViewChromium as a raw Callable, so the
 * result comes back as an Object.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class VerticalScrollOffsetTask implements Callable {
    public final WebViewChromium webView;

    public VerticalScrollOffsetTask(WebViewChromium w) {
        this.webView = w;
    }

    @Override
    public final Object call() {
        return this.webView.computeVerticalScrollOffset();
    }
}
