/*
 * Adapts a focus-change listener on an edit text to one of two helpers: the body helper for kind
 * 0, or the title helper for any other kind. It passes along the edit text, a mutable state and a
 * read-only state, plus the view and focus flag the platform supplies.
 */
package io.mirozo.app.home.notes.components;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/** Forwards focus changes of a body or title edit text, picked by {@code kind}. */
public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final AppCompatEditText editText;
    public final MutableState focusState;
    public final State textState;

    public EditTextFocusListener(AppCompatEditText editText, MutableState focusState, State textState, int kind) {
        this.kind = kind;
        this.editText = editText;
        this.focusState = focusState;
        this.textState = textState;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The local copies only rename the fields. Both branches pass the same five arguments in
        // the same order, so the two helpers must share that parameter shape.
        switch (kind) {
            case 0:
                MutableState isEditingState = focusState;
                State draftTextState = textState;
                BodyEditTextKt.onEditTextFocusChanged(editText, isEditingState, draftTextState, view, hasFocus);
                return;
            default:
                MutableState isEditingState2 = focusState;
                State draftTextState2 = textState;
                TitleEditTextKt.handleFocusChange(editText, isEditingState2, draftTextState2, view, hasFocus);
        }
    }
}
