/*
 * Zero-argument function that serves two callbacks. Branch 0 forwards the stored index and
 * activity to onUpgradeClicked, and any other branch value forwards the same pair to
 * onDismissClicked, returning whatever that helper returns.
 */
package io.mirozo.app.home.limit;

import kotlin.jvm.functions.Function0;

public final class LimitNoticeDialogSupplier implements Function0 {
    // Selects which lambda body this instance runs
    public final int branch;
    public final int index;
    public final LimitNoticeDialogActivity activity;

    public LimitNoticeDialogSupplier(int index, LimitNoticeDialogActivity activity, int branch) {
        this.branch = branch;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return LimitNoticeDialogActivity$onCreate$1.onUpgradeClicked(
                    this.index, this.activity);
            // Every branch other than 0, not just 1, lands here.
            default:
                return LimitNoticeDialogActivity$onCreate$1.onDismissClicked(
                    this.index, this.activity);
        }
    }
}
