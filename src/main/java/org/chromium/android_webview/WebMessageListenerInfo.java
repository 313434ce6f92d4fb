/*
 * Groups a listener's name, allowed origins and holder in final fields; create just calls the
 * constructor.
 */
package org.chromium.android_webview;

public final class WebMessageListenerInfo {
    public final String[] allowedOrigins;
    public final WebMessageListenerHolder holder;
    public final String name;

    public WebMessageListenerInfo(String name, String[] allowedOrigins, WebMessageListenerHolder holder) {
        this.name = name;
        // The array reference is stored as passed, so later changes by the caller show through.
        this.allowedOrigins = allowedOrigins;
        this.holder = holder;
    }

    public static WebMessageListenerInfo create(String name, String[] allowedOrigins, WebMessageListenerHolder holder) {
        return new WebMessageListenerInfo(name, allowedOrigins, holder);
    }
}
