package com.android.webview.chromium;

import android.webkit.WebView;
import android.webkit.WebViewProvider;

import org.chromium.base.ThreadUtils;

import wellenex.InputMetrics;
import wellenex.SharedWebView;

/**
 * Stand-in for the bundled WebView engine's WebViewChromium, its WebViewProvider (the engine is a
 * renderer that is not shipped here, so none is ever created; the system WebView stands in).
 * Declares what the glue calls on it: privateAccess is the WebView's private access, k its shared state,
 * a(Runnable) runs a task on the UI thread and recordWebViewApiCall counts an API call.
 */
public abstract class WebViewChromium
        implements WebViewProvider, WebViewProvider.ScrollDelegate, WebViewProvider.ViewDelegate {
    private static boolean sInitForPrewarm;

    public WebView.PrivateAccess privateAccess;
    public SharedWebView k;

    public static void setInitForPrewarm(boolean initForPrewarm) {
        sInitForPrewarm = initForPrewarm;
    }

    public static void a(Runnable task) {
        ThreadUtils.getUiThreadHandler().post(task);
    }

    public static void recordWebViewApiCall(int call) {
        InputMetrics.recordHistogram(call, 256, "Android.WebView.ApiCall");
    }

    public abstract void setCreateWebViewTime(long loadStart, long loadEnd, long createStart, long createEnd);
}
