package org.chromium.android_webview;

/**
 * Stand-in for the bundled WebView engine's resource-event observer type (the engine is not
 * shipped here); the observers in AwNativeInterceptor's list.
 */
public interface GlobalResourceEventListener {
}
