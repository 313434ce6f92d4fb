/*
 * Packs two stored objects into a Function1 whose kind picks one of four unrelated handlers. They
 * are: updating the detail screen when a note loads, opening the note editor, adding quick-action
 * items to a lazy list, and updating a label width from layout coordinates. first and second are
 * held as Object and cast per kind.
 */
package io.mirozo.app.home.notes;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class NoteDetailCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public NoteDetailCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind 1, so invoke always opens the editor for this note and activity and expects a
     * Boolean argument.
     */
    public NoteDetailCallback(NoteDetailActivity noteDetailActivity, Note note) {
        this.kind = 1;
        this.second = note;
        this.first = noteDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1.onNoteLoaded((NoteDetailActivity) this.first, (MutableState) this.second, (Note) obj);
            case 1:
                // The helper takes the note first and the activity second, the reverse of the
                // field order.
                return NoteDetailActivity$onCreate$1$8$2.openNoteEditor((Note) this.second, (NoteDetailActivity) this.first, (Boolean) obj);
            case 2:
                // For this kind, first must be a List, second an fg.r_2, and obj the
                // LazyListScope.
                return NotePreviewQuickActionsRowKt.addQuickActionItems((List) this.first, (fg.r_2) this.second, (LazyListScope) obj);
            default:
                return ShareNoteScreenKt.updateLabelWidth((Density) this.first, (MutableState) this.second, (LayoutCoordinates) obj);
        }
    }
}
