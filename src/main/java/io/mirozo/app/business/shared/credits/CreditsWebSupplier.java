/*
 * Adapts a no-argument callback to one of two static CreditsWebActivity handlers chosen by kind.
 * Kind 0 calls onPageFinishedUpdate, every other kind calls onBackButtonClicked, and whatever that
 * handler returns is passed back.
 */
package io.mirozo.app.business.shared.credits;

public final class CreditsWebSupplier implements callbacks.ActionCallback {
    public final CreditsWebActivity activity;
    public final int kind;

    public CreditsWebSupplier(CreditsWebActivity creditsWebActivity, int i) {
        this.kind = i;
        this.activity = creditsWebActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CreditsWebActivity.onPageFinishedUpdate(this.activity);
            default:
                return CreditsWebActivity.onBackButtonClicked(this.activity);
        }
    }
}
