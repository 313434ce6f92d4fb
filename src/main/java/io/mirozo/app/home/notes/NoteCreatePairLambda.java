/*
 * Wraps two NoteCreateActivity references in a no-argument action: kind 0 starts image selection
 * and any other kind starts photo capture.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class NoteCreatePairLambda implements Function0 {
    public final int kind;
    public final NoteCreateActivity activity;
    /**
     * Both helpers take the two activities as separate arguments in this order, so this one is
     * always passed second.
     */
    public final NoteCreateActivity targetActivity;

    public NoteCreatePairLambda(NoteCreateActivity noteCreateActivity, NoteCreateActivity noteCreateActivity2, int i) {
        this.kind = i;
        this.activity = noteCreateActivity;
        this.targetActivity = noteCreateActivity2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NoteCreateActivity$onCreate$3$2.selectImages(this.activity, this.targetActivity);
            default:
                return NoteCreateActivity$onCreate$3$2.takePhoto(this.activity, this.targetActivity);
        }
    }
}
