package androidx.compose.foundation.text.selection;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

/**
 * Three-argument callback. Id 0 passes the stored Function0 and flag to the handle helper
 * with a Modifier, Composer and Integer. Any other id passes a stored State to the
 * segmented-button measure helper.
 */
public final class g_2 implements Function3 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final Object d;
    public final boolean c;

    /**
     * Unlike the other wrappers here, the id comes first in this constructor.
     */
    public g_2(int id, Object obj, boolean flag) {
        this.b = id;
        this.d = obj;
        this.c = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.b) {
            case 0:
                return AndroidSelectionHandles_androidKt.f((Function0) this.d, this.c, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SegmentedButtonKt.d((State) this.d, this.c, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
