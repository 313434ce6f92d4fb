/*
 * Packs the arguments of one of two edit-flow actions so the action can run later as a no-argument
 * function. Each constructor fixes kind and stores its arguments in shared fields. invoke casts
 * the fields back to the types that constructor took before calling the target. Because a field
 * changes meaning with kind, read it only with the casts the matching branch uses.
 */
package io.mirozo.app.home.notes.components;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.Note;
import io.mirozo.app.home.notes.NoteContent;

public final class DetailScreenSupplier implements Function0 {

    public final int kind;
    /**
     * Holds a NoteContent when kind is 1 and a MutableState when kind is 0.
     */
    public final Object payload;
    /**
     * Declared as MutableState, but for kind 1 it holds a MutableIntState, which the kind 1 branch
     * casts back.
     */
    public final MutableState intState;
    public final MutableState state;
    public final boolean enabled;
    /**
     * Holds a Note for kind 1 and a FocusManager for kind 0.
     */
    public final Object note;
    /**
     * Holds a Context for kind 1 and a SoftwareKeyboardController for kind 0.
     */
    public final Object context;
    public final Function0 onClick;
    public final MutableState focusState;
    public final MutableState dialogState;
    public final MutableState textState;

    /**
     * Sets kind 1 for the edit request, and each argument goes into the field of the same name.
     */
    public DetailScreenSupplier(NoteContent payload,
                                MutableIntState intState,
                                MutableState state,
                                boolean enabled,
                                Note note,
                                Context context,
                                Function0 onClick,
                                MutableState focusState,
                                MutableState dialogState,
                                MutableState textState) {
        this.kind = 1;
        this.payload = payload;
        this.intState = intState;
        this.state = state;
        this.enabled = enabled;
        this.note = note;
        this.context = context;
        this.onClick = onClick;
        this.focusState = focusState;
        this.dialogState = dialogState;
        this.textState = textState;
    }

    /**
     * Sets kind 0. focusManager and keyboardController are stored in note and context, and the
     * parameter order differs from the kind 1 constructor, so check the order when adding
     * arguments.
     */
    public DetailScreenSupplier(boolean enabled,
                                MutableState state,
                                FocusManager focusManager,
                                SoftwareKeyboardController keyboardController,
                                MutableState focusState,
                                MutableState dialogState,
                                MutableState textState,
                                Function0 onClick,
                                MutableState payload,
                                MutableState intState) {
        this.kind = 0;
        this.enabled = enabled;
        this.state = state;
        this.note = focusManager;
        this.context = keyboardController;
        this.payload = payload;
        this.intState = intState;
        this.focusState = focusState;
        this.onClick = onClick;
        this.dialogState = dialogState;
        this.textState = textState;
    }

    @Override
    public Object invoke() {
        // kind is final and the constructors only ever set 0 or 1, so the default branch is
        // reached only for 1.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.onCancelEditingClick(enabled, state, (FocusManager)note,
                        (SoftwareKeyboardController)context, focusState, dialogState, textState,
                        onClick, (MutableState)payload, intState);
            case 1:
            default:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.onEditRequest((NoteContent)payload, (MutableIntState)intState, state, enabled,
                        (Note)note, (Context)context, onClick, focusState, dialogState, textState);
        }
    }
}
