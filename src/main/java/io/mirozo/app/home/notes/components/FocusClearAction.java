/*
 * Holds two unrelated zero-argument callbacks behind one class, each built by its own constructor
 * that also fixes kind. Kind 0 is a title-confirm action given an update callback, an
 * editing-title state, a draft state and a menu-visibility state. Kind 1 is a record action given
 * a long-transcribe state, a timer-dialog state, a focus manager and a keyboard controller. The
 * Object-typed slots are shared between the two, so invoke casts them back according to kind.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeFullScreenState;

/** Zero-argument callback for the clip overlay confirm (kind 0) or the record button (kind 1). */
public final class FocusClearAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The only slot typed MutableState, because both variants store a mutable state here: the
     * title draft for kind 0 and the timer-dialog flag for kind 1.
     */
    public final MutableState mutableState;
    public final Object fourth;

    public FocusClearAction(kotlin.jvm.functions.Function1 onUpdateTitle, State editingTitle, MutableState titleDraft, MutableState titleMenuVisible) {
        this.kind = 0;
        this.first = onUpdateTitle;
        this.second = editingTitle;
        this.mutableState = titleDraft;
        this.fourth = titleMenuVisible;
    }

    /**
     * Stores the focus manager in second and the keyboard controller in fourth, so the slot order
     * differs from the parameter order; invoke reads them back from the same slots.
     */
    public FocusClearAction(LongTranscribeFullScreenState state, MutableState showTimerDialog, FocusManager focusManager, SoftwareKeyboardController keyboardController) {
        this.kind = 1;
        this.first = state;
        this.mutableState = showTimerDialog;
        this.second = focusManager;
        this.fourth = keyboardController;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function1 onUpdateTitle = (kotlin.jvm.functions.Function1) first;
                State editingTitle = (State) second;
                MutableState titleDraft = mutableState;
                MutableState titleMenuVisible = (MutableState) fourth;
                return ClipWebSiteOverlayKt$ClipWebSiteOverlay$5.confirmOrShowError(onUpdateTitle, editingTitle, titleDraft, titleMenuVisible);
            default:
                LongTranscribeFullScreenState state = (LongTranscribeFullScreenState) first;
                MutableState showTimerDialog = mutableState;
                FocusManager focusManager = (FocusManager) second;
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) fourth;
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.onRecordClick(state, showTimerDialog, focusManager, keyboardController);
        }
    }
}
