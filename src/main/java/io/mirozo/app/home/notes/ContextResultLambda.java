/*
 * Binds a Context into a one-argument callback. Kinds 0 and 1 take a String and forward it with
 * the Context to a web view routine. Any other kind takes an ActivityResult for the notes tab.
 */
package io.mirozo.app.home.notes;

import android.content.Context;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

public final class ContextResultLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Context context;

    public ContextResultLambda(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        // The expected argument type depends on kind: a String for 0 and 1, an ActivityResult
        // otherwise. A mismatch fails at the cast.
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1$8$2.openLinkInWebView(this.context, (String) arg);
            case 1:
                return NoteDetailActivity$onCreate$1$8$2.openWebViewUrl(this.context, (String) arg);
            default:
                return NotesTabContentKt.notesTabResultAction(this.context, (ActivityResult) arg);
        }
    }
}
