/*
 * Binds a MagnifierNode to one of three static MagnifierNode helpers and exposes it as Function0.
 * The selector set at construction picks a for 0, b for 1 and c for anything else, and the stored
 * node is always the only argument.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class g0 implements Function0 {
    // Picks the call that invoke forwards to.
    public final int b;
    public final MagnifierNode c;

    public g0(MagnifierNode magnifierNode, int selector) {
        this.b = selector;
        this.c = magnifierNode;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        int selector = this.b;
        MagnifierNode magnifierNode = this.c;
        switch (selector) {
            case 0:
                return MagnifierNode.a(magnifierNode);
            case 1:
                return MagnifierNode.b(magnifierNode);
            default:
                return MagnifierNode.c(magnifierNode);
        }
    }
}
