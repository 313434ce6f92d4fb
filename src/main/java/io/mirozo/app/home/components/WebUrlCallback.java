package io.mirozo.app.home.components;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Receives a WebView and a title, either possibly null, and always writes exactly one value to
 * $webTitle$delegate.
 */
public final class WebUrlCallback implements Function2 {
    public final String $fallbackUrl;
    public final MutableState $webTitle$delegate;

    public WebUrlCallback(String fallbackUrl, MutableState webTitleState) {
        this.$fallbackUrl = fallbackUrl;
        this.$webTitle$delegate = webTitleState;
    }

    // Uses the page title if not blank, else the WebView's URL if not blank, else the fallback URL.
    @Override
    public final Object invoke(Object p1, Object p2) {
        WebView webView = (WebView) p1;
        String pageTitle = (String) p2;
        String title = null;
        if (pageTitle != null) {
            if (!kotlin.text.StringsKt.isBlank(pageTitle)) {
                title = pageTitle;
            }
            if (title != null) {
                this.$webTitle$delegate.setValue(title);
                // Returning here skips the URL lookup.
                return Unit.INSTANCE;
            }
        }
        // title is still null here, whether pageTitle was null or was rejected above.
        String url;
        if (webView != null && (url = webView.getUrl()) != null && !kotlin.text.StringsKt.isBlank(url)) {
            title = url;
        }
        if (title == null) {
            title = this.$fallbackUrl;
        }
        this.$webTitle$delegate.setValue(title);
        return Unit.INSTANCE;
    }
}
