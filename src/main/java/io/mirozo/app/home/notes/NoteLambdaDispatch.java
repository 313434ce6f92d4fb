/*
 * Stands in for eighteen stateless one-argument callbacks in the notes package. It captures
 * nothing but kind, and invoke casts its argument to the type the selected target takes. Kinds 0
 * to 16 each map to one target, and any other value maps to ShareNoteScreenKt.drawShareScope.
 * Since nothing else is captured, two instances with the same kind behave identically. The
 * argument type ranges from a MemoTask or Note to a Boolean, String, List or scope, so passing the
 * wrong type for the kind throws ClassCastException.
 */
package io.mirozo.app.home.notes;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import io.mirozo.app.home.notes.data.NotePreviewQuickPrompt;
import io.mirozo.app.home.notes.data.PageCreationResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NoteLambdaDispatch implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;

    public NoteLambdaDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return MemoTaskListActivityKt$MemoTaskListScreen$2$1$2.onMemoTask((MemoTask) arg);
            case 1:
                return NoteCardKt$NoteCard$7.onMeetingSegment((MeetingSegmentData) arg);
            case 2:
                // Kinds 2 and 3 both take a Note; they go to the primary and secondary mappers
                // respectively.
                return NotesTabContentKt$NotesListContent$6$1.primaryNoteMapper((Note) arg);
            case 3:
                return NotesTabContentKt$NotesListContent$6$1.secondaryNoteMapper((Note) arg);
            case 4:
                return NotePreviewQuickActionsRowKt.quickActionsRowDraw((DrawScope) arg);
            case 5:
                return NotePreviewQuickActionsRowKt.onQuickPrompt((NotePreviewQuickPrompt) arg);
            case 6:
                return NotePreviewScreenKt.applyPreviewLayer((GraphicsLayerScope) arg);
            case 7:
                return NotePreviewScreenKt.applySecondPreviewLayer((GraphicsLayerScope) arg);
            case 8:
                return NotePreviewScreenKt.onPageCreationResult((PageCreationResult) arg);
            case 9:
                // Kinds 9 and 11 take a Boolean, kind 10 a String and kind 14 a List. Any other
                // type for these kinds throws at the cast.
                return NotesScreenKt.onNotesScreenFlag((Boolean) arg);
            case 10:
                return NotesScreenKt.onNotesScreenText((String) arg);
            case 11:
                return NotesTabContentKt.onNotesTabToggle((Boolean) arg);
            case 12:
                return NotesTabContentKt.notesTabContentLayer((GraphicsLayerScope) arg);
            case 13:
                return NotesTabContentKt.notesTabContentSecondLayer((GraphicsLayerScope) arg);
            case 14:
                return NotesTabContentKt.notesTabListAction((List) arg);
            case 15:
                return NotesTabContentKt.onboardingActionCard((GraphicsLayerScope) arg);
            case 16:
                return ShareNoteScreenKt.applyShareLayer((GraphicsLayerScope) arg);
            default:
                return ShareNoteScreenKt.drawShareScope((DrawScope) arg);
        }
    }
}
