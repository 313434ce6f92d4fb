package org.chromium.android_webview;

/**
 * Stand-in for the bundled Chromium engine's holder of the prewarmed WebView's AwContents (the
 * engine is not shipped here, so there is none to hold).
 */
public final class PrewarmedAwContents {
    private PrewarmedAwContents() {}

    public static AwContents get() {
        throw new UnsatisfiedLinkError("the bundled WebView engine is not available");
    }
}
