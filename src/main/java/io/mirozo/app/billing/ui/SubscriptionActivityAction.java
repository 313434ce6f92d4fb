/*
 * Function0 that runs one of several SubscriptionActivity callbacks, chosen by the index fixed at
 * construction, so many click handlers can share one class.
 */
package io.mirozo.app.billing.ui;

import kotlin.jvm.functions.Function0;

public final class SubscriptionActivityAction implements Function0 {
    public final int index;
    public final SubscriptionActivity activity;

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Indices 0 and 1 call helpers on SubscriptionActivity$onCreate$1$1, 2 and 3 call static
        // methods on SubscriptionActivity; any other value, such as 4 or -1, takes the default
        // branch.
        switch (this.index) {
            case 0:
                return SubscriptionActivity$onCreate$1$1.onCreate$lambda$5$lambda$4$lambda$1(this.activity);
            case 1:
                return SubscriptionActivity$onCreate$1$1.onCreate$lambda$5$lambda$4$lambda$2(this.activity);
            case 2:
                return SubscriptionActivity.onCreate$lambda$5$lambda$4$lambda$3(this.activity);
            case 3:
                return SubscriptionActivity.onCreate$lambda$5$lambda$4$lambda$0(this.activity);
            default:
                return SubscriptionActivity.onCreate$lambda$5$lambda$4$lambda$4(this.activity);
        }
    }

    public SubscriptionActivityAction(SubscriptionActivity subscriptionActivity, int i) {
        this.index = i;
        this.activity = subscriptionActivity;
    }
}
