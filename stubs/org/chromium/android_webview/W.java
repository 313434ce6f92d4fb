package org.chromium.android_webview;

/**
 * Stand-in for the bundled WebView engine's resource-event observer type (renamed W in the
 * engine, which is not shipped here); the observers in AwNativeInterceptor's list.
 */
public interface W {
}
