package io.mirozo.app.webcontainer;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that takes a WebView and an Integer progress and forwards both to an
 * AxonWebActivity progress handler chosen by variant.
 */
public final class WebViewCallback implements Function2 {
    public final int variant;
    public final AxonWebActivity activity;

    public WebViewCallback(AxonWebActivity axonWebActivity, int variant) {
        this.variant = variant;
        this.activity = axonWebActivity;
    }

    @Override
    public final Object invoke(Object view, Object progress) {
        WebView webView = (WebView) view;
        // Progress is unboxed as Integer, so a null argument or one of another type throws before
        // dispatch.
        int intValue = ((Integer) progress).intValue();
        switch (this.variant) {
            case 0:
                return AxonWebActivity.updateWebProgressNewView(this.activity, webView, intValue);
            // Any variant other than 0 uses updateWebProgress.
            default:
                return AxonWebActivity.updateWebProgress(this.activity, webView, intValue);
        }
    }
}
