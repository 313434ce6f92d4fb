package org.chromium.android_webview;

/**
 * Stand-in for the bundled Chromium engine's handle of a document-start script (the engine is not
 * shipped here); only a WebView of that engine hands one out.
 */
public interface ScriptHandler {
}
