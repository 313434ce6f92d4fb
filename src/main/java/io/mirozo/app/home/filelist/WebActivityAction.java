/*
 * Binds a flag and a FileShareWebActivity to one of two static handlers and returns that handler's
 * result on invoke. Kind 0 selects scope$lambda12 and any other kind selects scope$lambda10, with
 * both receiving the same pair.
 */
package io.mirozo.app.home.filelist;

import kotlin.jvm.functions.Function0;

public final class WebActivityAction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final boolean flag;
    public final FileShareWebActivity activity;

    public WebActivityAction(boolean flag, FileShareWebActivity activity, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.activity = activity;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FileShareWebActivity.scope$lambda12(this.flag, this.activity);
            default:
                return FileShareWebActivity.scope$lambda10(this.flag, this.activity);
        }
    }
}
