/*
 * Casts eight untyped arguments to the types ComposableSingletons$ContextMenuUiKt.b takes and
 * returns its result; having no fields, it holds no state.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

public final class a_2 implements Function8 {
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
        // A value of the wrong type at any position throws ClassCastException here.
        return ComposableSingletons$ContextMenuUiKt.b((Modifier) arg1, (String) arg2, (Boolean) arg3, (ContextMenuColors) arg4, (Function3) arg5, (Function0) arg6, (Composer) arg7, (Integer) arg8);
    }
}
