/*
 * Packs two captured objects and a selector into one Function1, so five unrelated callbacks share
 * one class. When invoked, the argument is cast to the type the chosen target needs and passed
 * after the two captured values. The casts of first and second also depend on the selector, so
 * each constructor call must pair a selector with matching argument types or invoke throws
 * ClassCastException.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    // Picks the call that invoke forwards to.
    public final int b;
    /**
     * First captured value; its runtime type depends on b, for example a Path for selector 2 and
     * an Outline.Generic for selector 3.
     */
    public final Object c;
    public final Object d;

    public b(int selector, Object first, Object second) {
        this.b = selector;
        this.c = first;
        this.d = second;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        Object result;
        int selector = this.b;
        Object second = this.d;
        Object first = this.c;
        switch (selector) {
            case 0:
                result = AndroidExternalSurface_androidKt.b((Function1) first, (AndroidExternalSurfaceState) second, (Context) obj);
                break;
            case 1:
                // Here the invoke argument is a Throwable, and the captured values are an
                // interaction source and a PressInteraction.Cancel.
                result = AbstractClickableNode.c((MutableInteractionSource) first, (PressInteraction.Cancel) second, (Throwable) obj);
                break;
            case 2:
                result = BorderModifierNode.a((Path) first, (Brush) second, (ContentDrawScope) obj);
                break;
            case 3:
                result = BorderModifierNode.e((Outline.Generic) first, (Brush) second, (ContentDrawScope) obj);
                break;
            // Selector 4 and any other value not matched above reach FocusableNode.a.
            default:
                result = FocusableNode.a((MutableInteractionSource) first, (Interaction) second, (Throwable) obj);
                break;
        }
        return result;
    }
}
