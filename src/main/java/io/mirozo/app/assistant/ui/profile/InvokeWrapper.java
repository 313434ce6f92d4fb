/*
 * Wraps a zero-argument action and runs it when invoked, returning Unit in place of the action's
 * own result.
 */
package io.mirozo.app.assistant.ui.profile;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeWrapper implements Function0 {
    public final Function0 action;
    public final int index;

    public InvokeWrapper(Function0 action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every index runs the same action, so the stored index has no effect on behaviour here.
        switch (this.index) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
