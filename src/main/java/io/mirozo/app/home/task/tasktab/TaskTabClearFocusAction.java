/*
 * No-argument action over a FocusManager whose two switch branches make the identical call, so
 * kind has no effect on behaviour.
 */
package io.mirozo.app.home.task.tasktab;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TaskTabClearFocusAction implements Function0 {
    public final int kind;
    public final FocusManager focusManager;
    
    public TaskTabClearFocusAction(final FocusManager focusManager, final int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // The focus manager is passed to c.a together with false, 1 and null as they
                // stand, and Unit is returned afterward.
                androidx.compose.ui.focus.c.a(this.focusManager, false, 1, (Object)null);
                return Unit.INSTANCE;
            }
            case 0: {
                androidx.compose.ui.focus.c.a(this.focusManager, false, 1, (Object)null);
                return Unit.INSTANCE;
            }
        }
    }
}
