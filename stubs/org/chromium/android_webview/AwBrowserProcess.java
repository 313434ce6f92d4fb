package org.chromium.android_webview;

import wellenex.BrowserProcessState;

/**
 * Stand-in for the bundled Chromium engine's AwBrowserProcess (the engine is not shipped here, so
 * its browser process can't start). a is the process state, b the package of the WebView
 * services (none here), h the time the render process warm-up started.
 */
public final class AwBrowserProcess {
    public static final BrowserProcessState a = new BrowserProcessState();
    public static String b;
    public static long h;

    private AwBrowserProcess() {}

    /** Starts the engine's browser process. */
    public static void a() {
        throw new UnsatisfiedLinkError("the bundled WebView engine is not available");
    }

    /** Loads the engine's native library for the browser process. */
    public static void h() {
        throw new UnsatisfiedLinkError("the bundled WebView engine is not available");
    }
}
