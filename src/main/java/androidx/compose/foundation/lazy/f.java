/*
 * Binds a stored source into a Function1 whose invoke unboxes its Integer argument and passes it
 * with source to LazyListIntervalContent.d for kind 0 or LazyListIntervalContent.b for any other
 * kind.
 */
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    // Selects which wrapped call invoke() performs.
    public final int kind;
    public final Object source;

    public f(Object p0, int id) {
        this.kind = id;
        this.source = p0;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // A null argument throws NullPointerException here when unboxed.
                return LazyListIntervalContent.d(((Integer) p0).intValue(), this.source);
            default:
                return LazyListIntervalContent.b(((Integer) p0).intValue(), this.source);
        }
    }
}
