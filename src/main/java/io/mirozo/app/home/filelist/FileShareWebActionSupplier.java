/*
 * A no-argument callback that carries a FileShareWebActivity and, on invoke, runs one of fifteen
 * handlers bound to that activity, chosen by the variant. It covers the share click, onCreate
 * lambdas, the report-abuse and share sheets, back handling and several top-bar lambdas. Callers
 * make one instance per action and give each its own variant number.
 */
package io.mirozo.app.home.filelist;

import kotlin.jvm.functions.Function0;

public final class FileShareWebActionSupplier implements Function0 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final FileShareWebActivity activity;

    public FileShareWebActionSupplier(FileShareWebActivity fileShareWebActivity, int i) {
        this.variant = i;
        this.activity = fileShareWebActivity;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Variants 0 to 13 map one to one onto handlers. Variant 14 and every larger or negative
        // value fall to TopBar$lambda$7, so a variant out of range does not throw but runs that
        // handler instead.
        switch (this.variant) {
            case 0:
                return FileShareWebActivity$TopBar$2.TopBar$lambda$9$onShareClick(this.activity);
            case 1:
                return FileShareWebActivity$onCreate$3.onCreate$lambda$3$lambda$0(this.activity);
            case 2:
                return FileShareWebActivity$onCreate$3.onCreate$lambda$3$lambda$1(this.activity);
            case 3:
                return FileShareWebActivity$onCreate$3.onCreate$lambda$3$lambda$2(this.activity);
            case 4:
                return FileShareWebActivity$onCreate$3$5.onCreate$lambda$3$lambda$2$lambda$0(this.activity);
            case 5:
                return FileShareWebActivity$onCreate$3$5.onCreate$lambda$3$lambda$2$lambda$1(this.activity);
            case 6:
                return FileShareWebActivity.ReportAbuseSheet$lambda$13(this.activity);
            case 7:
                return FileShareWebActivity.ShareBottomSheet$lambda$5(this.activity);
            case 8:
                return FileShareWebActivity.ShareBottomSheet$lambda$6(this.activity);
            case 9:
                return FileShareWebActivity.handleBack$lambda$11(this.activity);
            case 10:
                return FileShareWebActivity.TopBar$lambda$10(this.activity);
            case 11:
                return FileShareWebActivity.TopBar$lambda$11(this.activity);
            case 12:
                return FileShareWebActivity.TopBar$lambda$4(this.activity);
            case 13:
                return FileShareWebActivity.TopBar$lambda$5(this.activity);
            default:
                return FileShareWebActivity.TopBar$lambda$7(this.activity);
        }
    }
}
