package io.mirozo.app.home.notes.components;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import io.mirozo.app.home.notes.Note;
import io.mirozo.app.home.notes.NoteDraft;
import io.mirozo.app.home.notes.NoteWebLink;

/**
 * Two-argument callback that dispatches to one of several lambda bodies selected by {@code kind}.
 */
public final class DispatchingBiFunction implements Function2 {

    /**
     * Chosen at construction and never changed. Any value outside 0 to 6 falls through to the
     * rich-text index handler.
     */
    public final int kind;

    public DispatchingBiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return MeetingSegmentListKt.ignoreIndexedChange((Integer)p1, (String)p2);
            case 1:
                // Arguments reach the target in reverse order here and in case 6. p2 must be the
                // Function2 and p1 the String.
                return NotesDetailScreenKt.onStringResult((Function2)p2, (String)p1);
            case 2:
                return NotesDetailScreenKt.onLinkClicked((NoteWebLink)p1, (Function2)p2);
            case 3:
                return NotesDetailScreenKt.onDraftUpdated((NoteDraft)p1, (Function3)p2);
            case 4:
                return NotesDetailScreenKt.onItemEdited((Integer)p1, (String)p2);
            case 5:
                return NotesDetailScreenKt.onNoteUpdated((Note)p1, (Function2)p2);
            case 6:
                return NotesDetailScreenKt.onResultSubmitted((Function2)p2, (String)p1);
            default:
                return RichTextNoteContentKt.onIndexedTextChange((Integer)p1, (String)p2);
        }
    }
}
