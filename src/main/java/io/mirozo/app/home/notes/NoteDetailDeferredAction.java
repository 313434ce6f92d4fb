/*
 * Defers one of two no-argument actions. The constructor used decides the kind and what target and
 * payload hold.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.MutableState;

import io.mirozo.app.rust.jvm.RustViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class NoteDetailDeferredAction implements Function0 {
    // Selects which lambda body invoke runs.
    public final int kind;
    /**
     * Typed as Object, like payload, so one class can carry either constructor's values; invoke
     * casts them back according to kind.
     */
    public final Object target;
    public final Object payload;
    public final MutableState state;

    /**
     * Kind 1: target holds the CoroutineScope and payload the RustViewModel. invoke passes them,
     * with state in between, to notesTabRustAction.
     */
    public NoteDetailDeferredAction(CoroutineScope coroutineScope, MutableState mutableState, RustViewModel rustViewModel) {
        this.kind = 1;
        this.target = coroutineScope;
        this.state = mutableState;
        this.payload = rustViewModel;
    }

    /**
     * Kind 0: target holds the activity and payload the Note. invoke passes them, with state, to
     * openRelatedTasks.
     */
    public NoteDetailDeferredAction(NoteDetailActivity noteDetailActivity, MutableState mutableState, Note note) {
        this.kind = 0;
        this.target = noteDetailActivity;
        this.payload = note;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1$8$2.openRelatedTasks((NoteDetailActivity) this.target, this.state, (Note) this.payload);
            default:
                return NotesTabContentKt.notesTabRustAction((CoroutineScope) this.target, this.state, (RustViewModel) this.payload);
        }
    }
}
