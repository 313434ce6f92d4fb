/*
 * Wraps an OffsetProvider as a no-argument Function0 that returns a boxed Boolean. Id 0 asks
 * helper i and every other id asks helper a, each with the same provider.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final OffsetProvider c;

    public a_2(OffsetProvider offsetProvider, int id) {
        this.b = id;
        this.c = offsetProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return Boolean.valueOf(AndroidSelectionHandles_androidKt.i(this.c));
            default:
                return Boolean.valueOf(AndroidSelectionHandles_androidKt.a(this.c));
        }
    }
}
