package com.android.webview.chromium.glue;

import org.chromium.android_webview.ScriptHandler;

/**
 * The engine's per-WebView extension that WelleNexExtension casts to; only a WebView of the bundled
 * engine has one.
 */
public interface IWebViewExtension {
    ScriptHandler addDocumentStartJavaScript(String script, String[] allowedOriginRules, int worldId);

    void addResourceEventListener(IResourceEventListenerSdk listener);

    void removeResourceEventListener(IResourceEventListenerSdk listener);
}
