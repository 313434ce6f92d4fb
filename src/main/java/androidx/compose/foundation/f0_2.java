/*
 * Captures an Indication and an InteractionSource so that IndicationKt.b can be used as a
 * Function3 taking a Modifier, a Composer and changed flags. The constructor takes the source
 * first, but invoke passes the indication first; the third argument must be an Integer.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class f0_2 implements Function3 {
    public final Indication b;
    public final InteractionSource c;

    public f0_2(InteractionSource interactionSource, Indication indication) {
        this.b = indication;
        this.c = interactionSource;
    }

    @Override // callbacks.Action3
    public final Object invoke(Object modifier, Object composer, Object changed) {
        return IndicationKt.b(this.b, this.c, (Modifier) modifier, (Composer) composer, ((Integer) changed).intValue());
    }
}
