/*
 * Binds a FileShareImagePreviewActivity to one of five static actions chosen by kind, runs that
 * action when invoked and returns its result.
 */
package io.mirozo.app.home.filelist;

import kotlin.jvm.functions.Function0;

public final class ImagePreviewActivityAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final FileShareImagePreviewActivity activity;

    public ImagePreviewActivityAction(FileShareImagePreviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 calls finishActivity. Kinds 1 to 3 call the initViewModel$lambda3 handlers,
            // and any kind above 3 goes to lambda4.
            case 0:
                return FileShareImagePreviewActivity$onCreate$1.finishActivity(this.activity);
            case 1:
                return FileShareImagePreviewActivity.initViewModel$lambda3$lambda0(this.activity);
            case 2:
                return FileShareImagePreviewActivity.initViewModel$lambda3$lambda1(this.activity);
            case 3:
                return FileShareImagePreviewActivity.initViewModel$lambda3$lambda2(this.activity);
            default:
                return FileShareImagePreviewActivity.initViewModel$lambda3$lambda4(this.activity);
        }
    }
}
