/*
 * Defers a stored HTTP auth credentials lookup for one host and realm pair. The Callable result is
 * whatever getHttpAuthUsernamePassword returns.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class HttpAuthCredentialsCallable2 implements Callable {
    public final String host;
    public final String realm;
    public final WebViewChromium webView;

    public HttpAuthCredentialsCallable2(WebViewChromium webView, String host, String realm) {
        this.host = host;
        this.realm = realm;
        this.webView = webView;
    }

    @Override
    public Object call() {
        return this.webView.getHttpAuthUsernamePassword(this.host, this.realm);
    }
}
