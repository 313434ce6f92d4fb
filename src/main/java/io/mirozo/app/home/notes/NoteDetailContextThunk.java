/*
 * A no-argument action that passes the captured activity and Context to one of two note detail
 * routines: openRelatedTasksFromContext for kind 0, showImageSourcePicker for any other kind. Both
 * values are fixed at construction, so every call repeats the same action with the same pair.
 */
package io.mirozo.app.home.notes;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class NoteDetailContextThunk implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final NoteDetailActivity activity;
    public final Context context;

    public NoteDetailContextThunk(NoteDetailActivity noteDetailActivity, Context context, int i) {
        this.kind = i;
        this.activity = noteDetailActivity;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1$8$2.openRelatedTasksFromContext(this.activity, this.context);
            default:
                return NoteDetailActivity$onCreate$1$8$2.showImageSourcePicker(this.activity, this.context);
        }
    }
}
