/*
 * Forwards a String, with the captured note detail activity, to updateDraftText for kind 0 or to
 * updateDraftTitle for any other kind, and returns that method's result.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function1;

public final class NoteDetailStringLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final NoteDetailActivity activity;

    public NoteDetailStringLambda(NoteDetailActivity noteDetailActivity, int i) {
        this.kind = i;
        this.activity = noteDetailActivity;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1$8$2.updateDraftText(this.activity, (String) arg0);
            default:
                return NoteDetailActivity$onCreate$1$8$2.updateDraftTitle(this.activity, (String) arg0);
        }
    }
}
