/*
 * Gives one TagNotesActivity a Function1. Kind 0 opens a single Note on the detail screen; any
 * other kind passes a List of notes to the preview screen. An argument of the wrong type for the
 * kind throws ClassCastException at the cast.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TagNotesCallback implements Function1 {
    public final int kind;
    public final TagNotesActivity activity;

    public TagNotesCallback(TagNotesActivity tagNotesActivity, int i) {
        this.kind = i;
        this.activity = tagNotesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TagNotesActivity$onCreate$1$1.startNoteDetail(this.activity, (Note) obj);
            default:
                return TagNotesActivity$onCreate$1$1.startNotePreview(this.activity, (List) obj);
        }
    }
}
