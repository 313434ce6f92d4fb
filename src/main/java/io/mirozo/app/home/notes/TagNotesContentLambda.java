/*
 * Stores a NotesViewModel, a dismiss callback and a select-mode State so back handling on the
 * tag-notes screen can run as a no-argument action. Kind 0 goes to the screen body's back-press
 * handler and any other kind to the screen-level back handler; both get the same three values.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.viewmodel.NotesViewModel;

public final class TagNotesContentLambda implements Function0 {
    public final int kind;
    public final Function0 onDismiss;
    /**
     * Kept as a State, not a plain value, so a handler that reads it when invoke runs sees its
     * current value.
     */
    public final State isSelectMode;
    public final NotesViewModel notesViewModel;

    /**
     * Takes the view model first and the kind last.
     */
    public TagNotesContentLambda(NotesViewModel notesViewModel, Function0 onDismiss, State state, int i) {
        this.kind = i;
        this.notesViewModel = notesViewModel;
        this.onDismiss = onDismiss;
        this.isSelectMode = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 onDismiss = this.onDismiss;
                State isSelectMode = this.isSelectMode;
                return TagNotesScreenKt$TagNotesScreen$2.handleBackPress(this.notesViewModel, onDismiss, isSelectMode);
            }
            default: {
                Function0 onDismiss2 = this.onDismiss;
                State isSelectMode2 = this.isSelectMode;
                return TagNotesScreenKt.handleBack(this.notesViewModel, onDismiss2, isSelectMode2);
            }
        }
    }
}
