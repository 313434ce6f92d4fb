package app.locals;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import io.mirozo.app.passport_biz.agegate.ProvidedValueFactory;

public abstract class AgeGateLocals {
    /**
     * Static local, so a new provided value recomposes the whole subtree; the factory gives the
     * default value.
     */
    public static final ProvidableCompositionLocal ageGateLocal = CompositionLocalKt.staticCompositionLocalOf(new ProvidedValueFactory(24));

    public static ProvidableCompositionLocal getAgeGateLocal() {
        return ageGateLocal;
    }
}
