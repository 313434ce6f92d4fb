/*
 * Exposes two parameterless static calls as Function0, with the selector choosing IndicationKt.a
 * for 0 and OverscrollConfiguration_androidKt.a for any other value.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class e0 implements Function0 {
    // Picks the call that invoke forwards to.
    public final int b;

    public e0(int selector) {
        this.b = selector;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return IndicationKt.a();
            default:
                return OverscrollConfiguration_androidKt.a();
        }
    }
}
