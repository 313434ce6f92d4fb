package androidx.compose.animation.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class o implements Function1 {
    public final int b;
    public final kotlin.e c;

    /**
     * The function must be an Function2 for kind 0 and a Function1 otherwise. The cast happens
     * only at invoke time.
     */
    public o(kotlin.e function, int kind) {
        this.b = kind;
        this.c = function;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return SuspendAnimationKt.h((Function2) this.c, (AnimationScope) obj);
            default:
                return SuspendAnimationKt.e((Function1) this.c, (Long) obj);
        }
    }
}
