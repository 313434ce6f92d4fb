/*
 * Wraps WebViewChromium.getHitTestResult as a Callable, so whoever runs it gets the hit-test
 * result back as the call result.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class HitTestResultCallable implements Callable {
    public final WebViewChromium chromium;

    public HitTestResultCallable(WebViewChromium webViewChromium) {
        this.chromium = webViewChromium;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.chromium.getHitTestResult();
    }
}
