/*
 * One-argument callback that updates a shared MutableState: kind 0 passes a List to
 * setSelectedMemos, and any other kind passes a String token to removeNoteByToken.
 */
package io.mirozo.app.home.task.tasktab;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TaskTabInputCallback implements Function1 {
    public final int kind;
    public final MutableState state;
    
    public TaskTabInputCallback(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                // The argument is cast to String here, so a non-String value with a non-zero kind
                // throws ClassCastException.
                return TaskWithPageContentKt$TaskWithPageContent$13$1$8$2$1.removeNoteByToken(this.state, (String)o);
            }
            case 0: {
                return TaskWithPageContentKt$TaskWithPageContent$13$1$8$2$1.setSelectedMemos(this.state, (List)o);
            }
        }
    }
}
