/*
 * Wraps a Transition so that a DisposableEffect can run one of two TransitionKt effect functions
 * on it, chosen by b and given the effect scope.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

/** Disposable effect callback of a {@link Transition}; {@link #b} selects the effect. */
public final class u_2 implements Function1 {
    public final int b;
    public final Transition c;

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object scope) {
        switch (b) {
            case 0:
                return TransitionKt.i(this.c, (DisposableEffectScope) scope);
            // Every b other than 0 runs TransitionKt.f, not only b = 1.
            default:
                return TransitionKt.f(this.c, (DisposableEffectScope) scope);
        }
    }

    public u_2(Transition transition, int dispatchId) {
        this.b = dispatchId;
        this.c = transition;
    }
}
