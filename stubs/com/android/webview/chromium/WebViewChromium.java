package com.android.webview.chromium;

import android.webkit.WebViewProvider;

/**
 * Stand-in for the bundled Chromium engine's WebViewChromium, its WebViewProvider (the engine is a
 * renderer that is not shipped here, so none is ever created; the system WebView stands in).
 * Declares the provider's calls that the glue's tasks make.
 */
public abstract class WebViewChromium
        implements WebViewProvider, WebViewProvider.ScrollDelegate, WebViewProvider.ViewDelegate {
    private static boolean sInitForPrewarm;

    public static void setInitForPrewarm(boolean initForPrewarm) {
        sInitForPrewarm = initForPrewarm;
    }

    public abstract void setCreateWebViewTime(long loadStart, long loadEnd, long createStart, long createEnd);
}
