/*
 * Binds a boolean and three mutable states into a zero-argument callback and forwards them
 * unchanged, in field order. Kind 0 goes to an edit-on-focus handler and any other kind to a
 * menu-dismiss handler.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableState;

/**
 * Zero-argument callback that passes a flag and three states to the lambda picked by {@code kind}.
 */
public final class StateActionSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Fixed at construction, so the handler receives the flag's value at capture time rather than
     * a live value.
     */
    public final boolean event;
    public final MutableState state;
    public final MutableState isEditing;
    public final MutableState editorBeforeEdit;

    public StateActionSupplier(boolean event, MutableState state, MutableState isEditing, MutableState editorBeforeEdit, int kind) {
        this.kind = kind;
        this.event = event;
        this.state = state;
        this.isEditing = isEditing;
        this.editorBeforeEdit = editorBeforeEdit;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.enterEditOnFocus(event, state, isEditing, editorBeforeEdit);
            default:
                return NotesDetailScreenKt.onMenuDismissed(event, state, isEditing, editorBeforeEdit);
        }
    }
}
