/*
 * Two-argument callback whose fields hold different types per kind, cast back in invoke. Kind 0
 * calls finishWithResult with a Boolean and a String. Kind 1 calls applyDraftAndReturn with a
 * NoteDraft and a Function3. Any other kind forwards a Note and a NoteCardBounds to
 * TagNotesScreenKt$TagNotesScreen$2.dispatchNoteBounds.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NoteDetailStateLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    /**
     * Holds a Function2 for kind 0, a MutableState for kind 1, and a Function1 for any other kind.
     */
    public final Object state;
    /**
     * Holds the NoteDetailActivity for kinds 0 and 1, and a State for any other kind.
     */
    public final Object activity;

    public NoteDetailStateLambda(NoteDetailActivity noteDetailActivity, MutableState mutableState) {
        this.kind = 1;
        this.activity = noteDetailActivity;
        this.state = mutableState;
    }

    /**
     * Stores obj in state and obj2 in activity. For kind 1, invoke casts state to MutableState,
     * which the two-argument constructor supplies.
     */
    public NoteDetailStateLambda(Function obj, Object obj2, int i) {
        this.kind = i;
        this.state = obj;
        this.activity = obj2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1$8$2.finishWithResult((Function2) this.state, (NoteDetailActivity) this.activity, (Boolean) arg0, (String) arg1);
            case 1:
                return NoteDetailActivity$onCreate$1$8$2.applyDraftAndReturn((NoteDetailActivity) this.activity, (MutableState) this.state, (NoteDraft) arg0, (Function3) arg1);
            default:
                return TagNotesScreenKt$TagNotesScreen$2.dispatchNoteBounds((Function1) this.state, (State) this.activity, (Note) arg0, (NoteCardBounds) arg1);
        }
    }
}
