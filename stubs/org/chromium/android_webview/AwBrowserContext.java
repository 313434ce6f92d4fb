package org.chromium.android_webview;

/**
 * Stand-in for the bundled WebView engine's AwBrowserContext, a WebView profile (the engine is
 * not shipped here, so its profile store makes none).
 */
public abstract class AwBrowserContext {
}
