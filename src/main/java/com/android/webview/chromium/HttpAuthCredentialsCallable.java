/*
 * When called, looks up the stored HTTP auth credentials for one host and realm inside a trace
 * event, and returns them as a String array.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

import org.chromium.base.TraceEvent;

public final class HttpAuthCredentialsCallable implements Callable {
    public final WebViewDatabaseAdapter adapter;
    public final String host;
    public final String realm;

    public HttpAuthCredentialsCallable(WebViewDatabaseAdapter webViewDatabaseAdapter, String str, String str2) {
        this.host = str;
        this.realm = str2;
        this.adapter = webViewDatabaseAdapter;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TraceEvent event = TraceEvent.c("WebView.ApiCall.WEBVIEW_DATABASE_GET_HTTP_AUTH_USERNAME_PASSWORD", null);
        String[] credentials;
        try {
            // The API call is recorded before the lookup, so lookups that then throw are recorded
            // too.
            WebViewChromium.recordWebViewApiCall(78);
            credentials = this.adapter.b.a(this.host, this.realm);
        } catch (Throwable e) {
            // The trace is ended before rethrowing, and any failure while ending it is swallowed,
            // so the original exception is the one that propagates.
            if (event != null) {
                try {
                    TraceEvent.a(0L, event.b);
                } catch (Throwable ignored) {
                }
            }
            throw e;
        }
        if (event != null) {
            TraceEvent.a(0L, event.b);
        }
        return credentials;
    }
}
