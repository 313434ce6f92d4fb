/*
 * Function1 that unboxes a Long argument and passes it with the captured state to
 * SeekableTransitionState.c for kind 0, or to SeekableTransitionState.b for any other kind.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

public final class k_2 implements Function1 {
    public final int b;
    public final SeekableTransitionState c;

    public k_2(SeekableTransitionState state, int kind) {
        this.b = kind;
        this.c = state;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        int kind = this.b;
        // Casting before the switch makes a non-Long argument fail whatever the kind; a null
        // argument fails at longValue().
        Long l = (Long) obj;
        switch (kind) {
            case 0:
                return SeekableTransitionState.c(this.c, l.longValue());
            default:
                return SeekableTransitionState.b(this.c, l.longValue());
        }
    }
}
