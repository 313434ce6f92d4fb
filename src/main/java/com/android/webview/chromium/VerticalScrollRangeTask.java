/*
 * Packages a computeVerticalScrollRange call on one WebViewChromium as a raw Callable, so the
 * result comes back as an Object.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class VerticalScrollRangeTask implements Callable {
    public final WebViewChromium webView;

    public VerticalScrollRangeTask(WebViewChromium w) {
        this.webView = w;
    }

    @Override
    public final Object call() {
        return this.webView.computeVerticalScrollRange();
    }
}
