/*
 * Turns a State into a Function0. For id 0 it calls e on the magnifier-position lambda holder, and
 * for any other id it calls SelectionMagnifierKt.c. Each receives the State, and the result is
 * returned as is.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class t implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final State c;

    public t(State state, int id) {
        this.b = id;
        this.c = state;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1$1.e(this.c);
            default:
                return SelectionMagnifierKt.c(this.c);
        }
    }
}
