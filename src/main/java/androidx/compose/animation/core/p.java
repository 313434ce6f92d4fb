/*
 * Function0 that passes the captured Transition to Transition.c for kind 0 and to Transition.d for
 * any other kind.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public final int b;
    public final Transition c;

    public p(Transition transition, int kind) {
        this.b = kind;
        this.c = transition;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return Transition.c(this.c);
            default:
                return Transition.d(this.c);
        }
    }
}
