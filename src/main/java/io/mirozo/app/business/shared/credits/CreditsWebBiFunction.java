/*
 * Adapts a two-argument Kotlin function to one of two static CreditsWebActivity handlers chosen by
 * kind. Kind 0 passes a WebView and a String to onReceivedPageTitle; every other kind passes a
 * String and a Boolean to onVisitedHistoryUpdated.
 */
package io.mirozo.app.business.shared.credits;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

public final class CreditsWebBiFunction implements Function2 {
    public final CreditsWebActivity activity;
    public final int kind;

    public CreditsWebBiFunction(CreditsWebActivity creditsWebActivity, int i) {
        this.kind = i;
        this.activity = creditsWebActivity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return CreditsWebActivity.onReceivedPageTitle(this.activity, (WebView) first, (String) second);
            default:
                // The second argument is unboxed, so a null value throws NullPointerException
                // before the handler runs.
                return CreditsWebActivity.onVisitedHistoryUpdated(this.activity, (String) first, ((Boolean) second).booleanValue());
        }
    }
}
