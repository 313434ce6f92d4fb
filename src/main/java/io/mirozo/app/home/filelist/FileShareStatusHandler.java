/*
 * A one-argument callback that passes the stored FileShareWebActivity and the incoming value to
 * one of three activity handlers. Variant 0 expects a Number and unboxes it to int, and any other
 * variant expects a ShareStatus.
 */
package io.mirozo.app.home.filelist;

import io.mirozo.app.home.ui.data.ShareStatus;

import kotlin.jvm.functions.Function1;

public final class FileShareStatusHandler implements Function1 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final FileShareWebActivity activity;

    public FileShareStatusHandler(FileShareWebActivity fileShareWebActivity, int i) {
        this.variant = i;
        this.activity = fileShareWebActivity;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // intValue drops any fraction, so a Float 2.7 arrives as 2.
                return FileShareWebActivity$onCreate$3.onValueChanged(this.activity, ((Number) obj).intValue());
            case 1:
                return FileShareWebActivity$onCreate$3$5.onShareStatusChanged(this.activity, (ShareStatus) obj);
            default:
                return FileShareWebActivity.applyShareStatus$lambda$16(this.activity, (ShareStatus) obj);
        }
    }
}
