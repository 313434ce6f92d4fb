/*
 * Adapts a stored Function3 to the four-argument Function4 shape: invoke casts its arguments to
 * LazyItemScope, int, Composer and int and hands them, Function3 first, to
 * LazyListIntervalContent.c for kind 0 or LazyListScope.t for any other kind.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class g_2 implements Function4 {
    // Selects which wrapped call invoke() performs.
    public final int kind;
    public final Function3 content;

    public g_2(Function3 action3, int id) {
        this.kind = id;
        this.content = action3;
    }

    @Override // callbacks.FourArgLambda
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // Both callees get identical arguments, so kind only picks the target.
                return LazyListIntervalContent.c(this.content, (LazyItemScope) p0, ((Integer) p1).intValue(), (Composer) p2, ((Integer) p3).intValue());
            default:
                return LazyListScope.t(this.content, (LazyItemScope) p0, ((Integer) p1).intValue(), (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
