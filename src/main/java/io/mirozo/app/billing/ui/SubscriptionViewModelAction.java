/*
 * Function0 callback that runs a SubscriptionViewModel action chosen by the code given at
 * construction, and returns Unit.
 */
package io.mirozo.app.billing.ui;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.billing.viewmodel.SubscriptionViewModel;

import kotlin.Unit;

import logging.Logger2;

public final class SubscriptionViewModelAction implements Function0 {
    public final int action;
    public final SubscriptionViewModel viewModel;

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Code 0 logs the restore click before calling restorePurchase; every other code, for
        // example 1, reloads subscription data instead.
        switch (this.action) {
            case 0:
                Logger2.log("SubscriptionScreen", "User clicked restore", null);
                this.viewModel.restorePurchase();
                break;
            default:
                this.viewModel.loadSubscriptionData();
                break;
        }
        return Unit.INSTANCE;
    }

    public SubscriptionViewModelAction(SubscriptionViewModel subscriptionViewModel, int i) {
        this.action = i;
        this.viewModel = subscriptionViewModel;
    }
}
