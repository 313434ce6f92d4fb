/*
 * Wraps an activity and two stored values in a three-argument callback that takes a Boolean, a
 * Note and a String. invoke hands all six to one of three note handlers, chosen by kind. The
 * stored values are held as Object and cast per kind, so their real types must match the kind
 * passed to the constructor.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.MutableState;

import app.base.activity.BaseComponentActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NoteActionLambda3 implements Function3 {
    public final int kind;
    public final BaseComponentActivity activity;
    /**
     * A NoteDraft for kinds 0 and 2, a Function3 for kind 1.
     */
    public final Object firstValue;
    /**
     * A Function2 for kinds 0 and 2, a MutableState for kind 1.
     */
    public final Object secondValue;

    public NoteActionLambda3(BaseComponentActivity baseComponentActivity, Object obj, Object obj2, int i) {
        this.kind = i;
        this.activity = baseComponentActivity;
        this.firstValue = obj;
        this.secondValue = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any kind other than 0 or 1, such as 2 or 7, reaches updateDraftCurrentNote. An activity
        // of the wrong subclass throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return NoteCreateActivity$onCreate$3$2.applyPreparedNote((NoteCreateActivity) this.activity, (NoteDraft) this.firstValue,
                        (Function2) this.secondValue, (Boolean) obj, (Note) obj2, (String) obj3);
            case 1:
                return NoteDetailActivity$onCreate$1$8$2.handleSaveResult((NoteDetailActivity) this.activity, (Function3) this.firstValue,
                        (MutableState) this.secondValue, (Boolean) obj, (Note) obj2, (String) obj3);
            default:
                return NoteDetailActivity$onCreate$1$8$2.updateDraftCurrentNote((NoteDetailActivity) this.activity, (NoteDraft) this.firstValue,
                        (Function2) this.secondValue, (Boolean) obj, (Note) obj2, (String) obj3);
        }
    }
}
