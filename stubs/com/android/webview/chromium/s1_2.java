package com.android.webview.chromium;

/**
 * Stand-in for the bundled Chromium engine's task posted to the UI thread once its provider is
 * created (renamed s1_2 in the engine, which is not shipped here, so its provider never is).
 */
public final class s1_2 implements Runnable {
    @Override
    public void run() {
        throw new UnsatisfiedLinkError("the bundled WebView engine is not available");
    }
}
