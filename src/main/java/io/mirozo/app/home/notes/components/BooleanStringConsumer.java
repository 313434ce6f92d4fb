/*
 * Shows an error toast from a two-argument callback, passing the stored Context along with the
 * string and the flag.
 */
package io.mirozo.app.home.notes.components;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class BooleanStringConsumer implements Function2 {

    public final Context context;

    public BooleanStringConsumer(Context context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The arguments reach the target in swapped order, so p1 must be a Boolean and p2 a
        // String, or the casts throw ClassCastException.
        return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.showErrorToast(context, (String)p2, (Boolean)p1);
    }
}
