/*
 * Wraps an AbstractClickableNode as a no-argument function whose selector chooses between two
 * static calls on AbstractClickableNode, each given the stored node.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    // Picks the call that invoke forwards to.
    public final int b;
    public final AbstractClickableNode c;

    public a_2(AbstractClickableNode abstractClickableNode, int selector) {
        this.b = selector;
        this.c = abstractClickableNode;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        int selector = this.b;
        AbstractClickableNode abstractClickableNode = this.c;
        switch (selector) {
            case 0:
                return AbstractClickableNode.a(abstractClickableNode);
            // Every selector except 0, for example 1 or 7, runs AbstractClickableNode.b.
            default:
                return AbstractClickableNode.b(abstractClickableNode);
        }
    }
}
