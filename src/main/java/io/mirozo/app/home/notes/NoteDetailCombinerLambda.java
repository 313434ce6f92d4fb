/*
 * Three-argument callback that calls addTagToNote or removeTagFromNote. It passes the captured
 * scope and activity first, then the Note, the String and a function value from the call. Kind 0
 * expects a Function3 as the third argument, and any other kind expects a Function2; a mismatch
 * fails at the cast.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class NoteDetailCombinerLambda implements Function3 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final NoteDetailActivity detailActivity;

    public NoteDetailCombinerLambda(CoroutineScope coroutineScope, NoteDetailActivity noteDetailActivity, int i) {
        this.kind = i;
        // Also assigns coroutineScope, which is declared just after this constructor; Java lets
        // fields be declared anywhere in the class body.
        this.coroutineScope = coroutineScope;
        this.detailActivity = noteDetailActivity;
    }    public final CoroutineScope coroutineScope;

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1$8$2.addTagToNote(this.coroutineScope, this.detailActivity, (Note) arg0, (String) arg1, (Function3) arg2);
            default:
                return NoteDetailActivity$onCreate$1$8$2.removeTagFromNote(this.coroutineScope, this.detailActivity, (Note) arg0, (String) arg1, (Function2) arg2);
        }
    }
}
