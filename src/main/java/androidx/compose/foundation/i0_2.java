/*
 * Defers a call that takes one int until invoke runs, with the selector choosing ScrollKt.a for 0,
 * or one of four static PriorityWrapper methods for 1 through 3 and for any other value.
 */
package androidx.compose.foundation;

import com.bytedance.applog.priority.PriorityWrapper;

import kotlin.jvm.functions.Function0;

public final class i0_2 implements Function0 {
    // Picks the call that invoke forwards to.
    public final int b;
    public final int c;

    /**
     * The int value comes first and the selector second in this constructor.
     */
    public i0_2(int value, int selector) {
        this.b = selector;
        this.c = value;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        int selector = this.b;
        int value = this.c;
        switch (selector) {
            case 0:
                return ScrollKt.a(value);
            case 1:
                return PriorityWrapper.f(value);
            case 2:
                return PriorityWrapper.e(value);
            case 3:
                return PriorityWrapper.k(value);
            default:
                return PriorityWrapper.m(value);
        }
    }
}
