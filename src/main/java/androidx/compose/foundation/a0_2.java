/*
 * Adapts one CombinedClickableNode into a one-argument function over an Offset, so the same class
 * can serve as three different callbacks. The selector fixed at construction picks which static
 * helper of CombinedClickableNode$createPointerInputNodeIfNeeded$1 receives the node and the
 * offset, and that helper's result is returned unchanged.
 */
package androidx.compose.foundation;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class a0_2 implements Function1 {
    // Picks the call that invoke forwards to.
    public final int b;
    public final CombinedClickableNode c;

    public a0_2(CombinedClickableNode combinedClickableNode, int selector) {
        this.b = selector;
        this.c = combinedClickableNode;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        int selector = this.b;
        CombinedClickableNode combinedClickableNode = this.c;
        switch (selector) {
            case 0:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.b(combinedClickableNode, (Offset) obj);
            case 1:
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.c(combinedClickableNode, (Offset) obj);
            default:
                // Any selector other than 0 or 1 lands here, so an out-of-range value such as 5
                // runs helper a rather than failing.
                return CombinedClickableNode$createPointerInputNodeIfNeeded$1.a(combinedClickableNode, (Offset) obj);
        }
    }
}
