/*
 * Wraps WebViewChromium.getOriginalUrl as a Callable, so whoever runs it gets the original URL
 * back as the call result.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class OriginalUrlCallable implements Callable {
    public final WebViewChromium chromium;

    public OriginalUrlCallable(WebViewChromium webViewChromium) {
        this.chromium = webViewChromium;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.chromium.getOriginalUrl();
    }
}
