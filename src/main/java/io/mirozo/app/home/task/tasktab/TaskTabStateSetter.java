/*
 * No-argument action that writes a fixed Boolean into a MutableState: kinds 0 and 1 both write
 * false, and any other kind writes true.
 */
package io.mirozo.app.home.task.tasktab;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TaskTabStateSetter implements Function0 {
    public final int kind;
    public final MutableState state;
    
    public TaskTabStateSetter(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        // Because 0 and 1 give the same result, only another kind, such as 2, sets the state to
        // true.
        switch (this.kind) {
            default: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 0: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
