/*
 * Binds a coroutine scope and the note detail activity into a callback that takes a Function1.
 * invoke passes all three to launchFollowUpCallback for kind 0, or to launchCallbackInScope for
 * any other kind. In both cases the Function1 given to invoke is the last argument.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class NoteDetailCallbackLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final NoteDetailActivity detailActivity;

    public NoteDetailCallbackLambda(CoroutineScope coroutineScope, NoteDetailActivity noteDetailActivity, int i) {
        this.kind = i;
        this.coroutineScope = coroutineScope;
        this.detailActivity = noteDetailActivity;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1$8$2.launchFollowUpCallback(this.coroutineScope, this.detailActivity, (Function1) arg0);
            default:
                return NoteDetailActivity$onCreate$1$8$2.launchCallbackInScope(this.coroutineScope, this.detailActivity, (Function1) arg0);
        }
    }
}
