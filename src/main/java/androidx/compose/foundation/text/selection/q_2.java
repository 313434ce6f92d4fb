/*
 * Adapts a SelectionManager to Function1, choosing by id one of nine single-argument helpers. Each
 * helper receives the manager first and the converted argument second.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class q_2 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final SelectionManager c;

    public q_2(SelectionManager selectionManager, int id) {
        this.b = id;
        this.c = selectionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 1, 2 and the default unbox a Long, id 5 a Boolean, ids 3 and 6 take
        // LayoutCoordinates, id 4 a FocusState, id 7 a Selection and id 0 a DisposableEffectScope.
        // An argument that does not fit its id throws at the cast.
        switch (this.b) {
            case 0:
                return SelectionContainerKt.a(this.c, (DisposableEffectScope) obj);
            case 1:
                // Unboxing to a primitive long makes a null argument throw a NullPointerException
                // here rather than inside the helper.
                long longValue = ((Long) obj).longValue();
                return SelectionManager.e(this.c, longValue);
            case 2:
                long longValue2 = ((Long) obj).longValue();
                return SelectionManager.h(this.c, longValue2);
            case 3:
                return SelectionManager.g(this.c, (LayoutCoordinates) obj);
            case 4:
                return SelectionManager.n(this.c, (FocusState) obj);
            case 5:
                return SelectionManager.o(this.c, ((Boolean) obj).booleanValue());
            case 6:
                return SelectionManager.f(this.c, (LayoutCoordinates) obj);
            case 7:
                Selection selection = (Selection) obj;
                return SelectionManager.m(this.c, selection);
            // Every id not matched above, for example 8 or 100, ends here.
            default:
                long longValue3 = ((Long) obj).longValue();
                return SelectionManager.d(this.c, longValue3);
        }
    }
}
