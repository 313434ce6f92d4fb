/*
 * Binds a Function0 and a MutableState so that one of four handlers can later run with both.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Callback holding one action and one state, dispatching on {@code kind}.
 */
public final class DispatchingSupplierState implements Function0 {

    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public DispatchingSupplierState(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kind 0 goes to runIfNotProcessingAction and kind 1 to runIfNotProcessing. Kind 2 goes to
        // the top bar handler, and any other value goes to dismissAndInvoke, each with the same
        // action and state.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.runIfNotProcessingAction(action, state);
            case 1:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.runIfNotProcessing(action, state);
            case 2:
                return NotesDetailScreenKt.handleTopBarAction(action, state);
            default:
                return NotesDetailScreenKt.dismissAndInvoke(action, state);
        }
    }
}
