/*
 * Binds a captured String to a semantics callback: invoke receives a SemanticsPropertyReceiver and
 * hands it, with the string, to a tooltip, canvas or image helper depending on the selector.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class i implements Function1 {
    // Picks the call that invoke forwards to.
    public final int b;
    public final String c;

    public i(String text, int selector) {
        this.b = selector;
        this.c = text;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        int selector = this.b;
        String text = this.c;
        switch (selector) {
            case 0:
                return BasicTooltipKt.e(text, (SemanticsPropertyReceiver) obj);
            case 1:
                return CanvasKt.b(text, (SemanticsPropertyReceiver) obj);
            // Selector 2 and any other unmatched value go to ImageKt.b.
            default:
                return ImageKt.b(text, (SemanticsPropertyReceiver) obj);
        }
    }
}
