/*
 * A no-argument action bound to a ShareNoteActivity. It passes the activity to
 * ShareNoteActivity$onCreate$1$3.onActivityAction for kind 0, or to
 * ShareNoteActivity.onStartAction for any other kind, and returns that method's result.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class ShareNoteActivityThunk implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final ShareNoteActivity activity;

    public ShareNoteActivityThunk(ShareNoteActivity shareNoteActivity, int i) {
        this.kind = i;
        this.activity = shareNoteActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShareNoteActivity$onCreate$1$3.onActivityAction(this.activity);
            default:
                return ShareNoteActivity.onStartAction(this.activity);
        }
    }
}
