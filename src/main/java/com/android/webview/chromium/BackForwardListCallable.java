/*
 * Wraps a WebViewChromium in a Callable whose result is the value copyBackForwardList returns,
 * fetched only when call runs.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class BackForwardListCallable implements Callable {
    public final WebViewChromium webView;

    public BackForwardListCallable(WebViewChromium webView) {
        this.webView = webView;
    }

    @Override
    public Object call() {
        return this.webView.copyBackForwardList();
    }
}
