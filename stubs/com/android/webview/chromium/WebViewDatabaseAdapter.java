package com.android.webview.chromium;

/**
 * Stand-in for the bundled WebView engine's WebViewDatabase (the engine is not shipped here): b
 * is its HTTP auth store.
 */
public class WebViewDatabaseAdapter {
    public final HttpAuthStore b;

    public WebViewDatabaseAdapter(HttpAuthStore store) {
        this.b = store;
    }

    /** The stored HTTP auth credentials. */
    public interface HttpAuthStore {
        /** The user name and password saved for a host and realm, or null. */
        String[] a(String host, String realm);
    }
}
