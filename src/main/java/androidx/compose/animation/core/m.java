/*
 * Function0 that calls one of two SuspendAnimationKt helpers with the captured AnimationState: d
 * for kind 0, j for any other kind.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    public final int b;
    public final AnimationState c;

    public m(int kind, AnimationState state) {
        this.b = kind;
        this.c = state;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SuspendAnimationKt.d(this.c);
            default:
                return SuspendAnimationKt.j(this.c);
        }
    }
}
