package androidx.compose.foundation.text.selection;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Given a Density, id 0 calls the selection-manager helper and any other id the text-field one,
 * both with the stored Function0.
 */
public final class a0_2 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final Function0 c;

    public a0_2(Function0 action, int id) {
        this.b = id;
        this.c = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return SelectionManager_androidKt.e(this.c, (Density) obj);
            default:
                return TextFieldSelectionManager_androidKt.d(this.c, (Density) obj);
        }
    }
}
