/*
 * Turns a flag-and-string callback into a call to one of two handlers that also receive the stored
 * Context and MutableState.
 */
package io.mirozo.app.home.notes.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback taking a flag and a string, dispatching on {@code kind}.
 */
public final class DispatchingBiConsumer implements Function2 {

    public final int kind;
    public final Context context;
    public final MutableState state;

    public DispatchingBiConsumer(Context context,
                                 MutableState state,
                                 int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // kind comes straight from the caller and is not checked. 0 shows the upload error toast,
        // and any other value handles tag input. In both branches p1 must be a Boolean and p2 a
        // String.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.showUploadErrorToast(context, state, (Boolean)p1, (String)p2);
            case 1:
            default:
                return NotesDetailScreenKt.handleTagInput(context, state, (Boolean)p1, (String)p2);
        }
    }
}
