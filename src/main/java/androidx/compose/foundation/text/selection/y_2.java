package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The argument is a DpSize for id 0 and the default, and an Function0 for ids 1 and 2. Ids 0
 * and 1 use selection-manager helpers; the rest use text-field helpers.
 */
public final class y_2 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final Density c;
    public final MutableState d;

    public y_2(Density density, MutableState mutableState, int id) {
        this.b = id;
        this.c = density;
        this.d = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return SelectionManager_androidKt.b(this.c, this.d, (DpSize) obj);
            case 1:
                return SelectionManager_androidKt.j(this.c, this.d, (Function0) obj);
            case 2:
                return TextFieldSelectionManager_androidKt.j(this.c, this.d, (Function0) obj);
            default:
                return TextFieldSelectionManager_androidKt.f(this.c, this.d, (DpSize) obj);
        }
    }
}
