package app.locals;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AgeGateLocals {
    /**
     * Static local, so a new provided value recomposes the whole subtree; reading it with no
     * RustViewModel provided throws.
     */
    public static final ProvidableCompositionLocal ageGateLocal = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No RustViewModel provided");
    });

    public static ProvidableCompositionLocal getAgeGateLocal() {
        return ageGateLocal;
    }
}
