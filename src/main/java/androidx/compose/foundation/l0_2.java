/*
 * Reads a float from a ScrollNode through one of two static helpers and returns it boxed, so the
 * value can be supplied lazily as a Function0; selector 0 uses ScrollNode.b and any other value
 * ScrollNode.d.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class l0_2 implements Function0 {
    // Picks the call that invoke forwards to.
    public final int b;
    public final ScrollNode c;

    public l0_2(ScrollNode scrollNode, int selector) {
        this.b = selector;
        this.c = scrollNode;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        float value;
        int selector = this.b;
        ScrollNode scrollNode = this.c;
        switch (selector) {
            case 0:
                value = ScrollNode.b(scrollNode);
                break;
            default:
                value = ScrollNode.d(scrollNode);
                break;
        }
        // Both cases share this single boxing step, so the result is always a Float.
        return Float.valueOf(value);
    }
}
