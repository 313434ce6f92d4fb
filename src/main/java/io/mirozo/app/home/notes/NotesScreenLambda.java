/*
 * Provides stateless two-argument handlers chosen by kind. Kind 0 delivers a note on the create
 * screen. The others are notes-screen handlers for unsupported text, unsupported attachments,
 * rejected web links, ignored draft changes and rejected note results.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NotesScreenLambda implements Function2 {
    public final int kind;

    public NotesScreenLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return NoteCreateActivity$onCreate$3$2.deliverNote((Note) p0, (Function2) p1);
            case 1: {
                String it = (String) p0;
                // The helper takes the callback first and the string second, the reverse of
                // invoke's order, so the arguments are swapped; kind 2 does the same.
                return NotesScreenKt.denyUnsupportedText((Function2) p1, it);
            }
            case 2: {
                String it2 = (String) p0;
                return NotesScreenKt.denyUnsupportedAttachment((Function2) p1, it2);
            }
            case 3:
                return NotesScreenKt.rejectWebLink((NoteWebLink) p0, (Function2) p1);
            case 4:
                // Here the second argument must be a Function3; every other kind expects a
                // Function2.
                return NotesScreenKt.ignoreDraftChange((NoteDraft) p0, (Function3) p1);
            default:
                return NotesScreenKt.rejectNoteResult((Note) p0, (Function2) p1);
        }
    }
}
