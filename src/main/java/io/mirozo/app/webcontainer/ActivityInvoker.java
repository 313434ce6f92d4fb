package io.mirozo.app.webcontainer;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback bound to one AxonWebActivity; variant decides which of four activity
 * handlers invoke runs, and the handler's result is returned.
 */
public final class ActivityInvoker implements Function0 {
    public final int variant;
    public final AxonWebActivity activity;

    public ActivityInvoker(AxonWebActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AxonWebActivity$onCreate$2$1.handle(this.activity);
            case 1:
                return AxonWebActivity$setupWithNewWebView$2$1.handle(this.activity);
            case 2:
                return AxonWebActivity.showLoadingOnNewWebView(this.activity);
            // Any variant above 2, and any negative variant, falls through to the page-start
            // loading handler.
            default:
                return AxonWebActivity.showLoadingOnPageStart(this.activity);
        }
    }
}
