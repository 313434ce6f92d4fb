/*
 * Packs two zero-argument callbacks into one Function0 class: kind 0 passes c, cast to b0_2, to a
 * static helper, and any other kind passes c, cast to SeekableTransitionState, to
 * SeekableTransitionState.a.
 */
package androidx.compose.animation.core;

import kotlinx.coroutines.b0_2;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    public final int b;
    public final Object c;

    public h_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return InfiniteTransition$run$1$1.f((b0_2) this.c);
            default:
                return SeekableTransitionState.a((SeekableTransitionState) this.c);
        }
    }
}
