/*
 * Defers computeVerticalScrollExtent on the held WebViewChromium and returns its value as the
 * Callable's Object result.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class VerticalScrollExtentCallable implements Callable {
    public final WebViewChromium webView;

    public VerticalScrollExtentCallable(WebViewChromium webView) {
        this.webView = webView;
    }

    @Override
    public Object call() {
        return this.webView.computeVerticalScrollExtent();
    }
}
