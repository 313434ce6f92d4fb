/*
 * Wraps WebViewChromium.capturePicture as a Callable, so whoever runs it gets the captured picture
 * back as the call result.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class CapturePictureCallable implements Callable {
    public final WebViewChromium chromium;

    public CapturePictureCallable(WebViewChromium webViewChromium) {
        this.chromium = webViewChromium;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.chromium.capturePicture();
    }
}
