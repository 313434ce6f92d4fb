/*
 * Captures a Placeable and two ints so a placement step can run later against a
 * Placeable.PlacementScope. The two constructors differ only in parameter order, and that order
 * selects the target: placeable first gives ScrollNode.c, int first gives
 * MinimumInteractiveModifierNode.a. Both targets receive x, placeable and offset in that order.
 */
package androidx.compose.foundation;

import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class k0 implements Function1 {
    public final int e;
    public final Placeable d;
    // Picks the call that invoke forwards to.
    public final int b;
    public final int c;

    public k0(Placeable placeable, int x, int offset) {
        this.b = 0;
        this.d = placeable;
        this.c = x;
        this.e = offset;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        int selector = this.b;
        int x = this.c;
        Placeable placeable = this.d;
        switch (selector) {
            case 0:
                return ScrollNode.c(x, placeable, this.e, (Placeable.PlacementScope) obj);
            default:
                return MinimumInteractiveModifierNode.a(x, placeable, this.e, (Placeable.PlacementScope) obj);
        }
    }

    public k0(int x, Placeable placeable, int offset) {
        this.b = 1;
        this.c = x;
        this.d = placeable;
        this.e = offset;
    }
}
