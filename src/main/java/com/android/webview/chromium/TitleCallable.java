/*
 * Wraps WebViewChromium.getTitle as a Callable, so whoever runs it gets the page title back as the
 * call result.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class TitleCallable implements Callable {
    public final WebViewChromium chromium;

    public TitleCallable(WebViewChromium webViewChromium) {
        this.chromium = webViewChromium;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.chromium.getTitle();
    }
}
