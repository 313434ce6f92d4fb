/*
 * Binds two mutable states into a zero-argument callback. The callback forwards both, in order, to
 * one of four detail-screen handlers chosen by kind; any kind above 2 reaches resetState.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableState;

/** Zero-argument callback that passes two captured states to the NotesDetailScreenKt lambda picked by {@code kind}. */
public final class NotesDetailAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public NotesDetailAction(MutableState primaryState, MutableState secondaryState, int kind) {
        this.kind = kind;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        // The primary state is passed first in every branch, so swapping the states at
        // construction swaps the arguments each handler receives.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt.closeDialogs(primaryState, secondaryState);
            case 1:
                return NotesDetailScreenKt.closeMenus(primaryState, secondaryState);
            case 2:
                return NotesDetailScreenKt.toggleFlag(primaryState, secondaryState);
            default:
                return NotesDetailScreenKt.resetState(primaryState, secondaryState);
        }
    }
}
