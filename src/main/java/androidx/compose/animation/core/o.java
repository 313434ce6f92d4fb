package androidx.compose.animation.core;

import callbacks.Action2;
import callbacks.ValueCallback2;

public final class o implements ValueCallback2 {
    public final int b;
    public final kotlin.e c;

    /**
     * The function must be an Action2 for kind 0 and a ValueCallback2 otherwise. The cast happens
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
                return SuspendAnimationKt.h((Action2) this.c, (AnimationScope) obj);
            default:
                return SuspendAnimationKt.e((ValueCallback2) this.c, (Long) obj);
        }
    }
}
