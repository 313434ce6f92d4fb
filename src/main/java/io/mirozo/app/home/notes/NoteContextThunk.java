/*
 * A no-argument action bound to a Context. Kind 0 runs
 * NotesTabContentKt$NotesTabContent$11$3$1.contextAction, and any other kind runs
 * notesTabContextAction. The captured Context is its only input.
 */
package io.mirozo.app.home.notes;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class NoteContextThunk implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Context context;

    public NoteContextThunk(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NotesTabContentKt$NotesTabContent$11$3$1.contextAction(this.context);
            default:
                return NotesTabContentKt.notesTabContextAction(this.context);
        }
    }
}
