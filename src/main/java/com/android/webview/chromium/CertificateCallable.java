/*
 * Wraps WebViewChromium.getCertificate as a Callable, so whoever runs it gets the certificate back
 * as the call result.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class CertificateCallable implements Callable {
    public final WebViewChromium chromium;

    public CertificateCallable(WebViewChromium webViewChromium) {
        this.chromium = webViewChromium;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.chromium.getCertificate();
    }
}
