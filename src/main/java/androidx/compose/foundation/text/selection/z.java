/*
 * Holds either a SelectionManager (id 0) or a TextFieldSelectionManager (any other id) in one
 * Object field. As a Function3, it hands that manager with a Modifier, a Composer and a boxed
 * Integer to the matching Android helper.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class z implements Function3 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final Object c;

    /**
     * The stored object is not checked here; if its type does not fit the id, the cast in invoke
     * throws a ClassCastException.
     */
    public z(Object obj, int id) {
        this.b = id;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.b) {
            case 0:
                return SelectionManager_androidKt.d((SelectionManager) this.c, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            default:
                return TextFieldSelectionManager_androidKt.c((TextFieldSelectionManager) this.c, (Modifier) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
