package org.chromium.android_webview;

/**
 * Stand-in for the bundled Chromium engine's holder of the prewarmed WebView's AwContents (renamed
 * e0 in the engine, which is not shipped here, so there is none to hold).
 */
public final class e0 {
    private e0() {}

    public static AwContents x() {
        throw new UnsatisfiedLinkError("the bundled WebView engine is not available");
    }
}
