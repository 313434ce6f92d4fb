/*
 * Holds one object and two flags, and as a Function1 hands them with the call's argument to one of
 * two helpers. Id 0 reads the object as an OffsetProvider and the argument as a
 * SemanticsPropertyReceiver. Any other id reads them as an IntSize and a DraggableAnchorsConfig
 * for the swipe-to-dismiss helper.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final Object e;
    public final boolean c;
    public final boolean d;

    /**
     * The object is accepted untyped, so a mismatch with the id only surfaces as a
     * ClassCastException when invoke runs.
     */
    public b(Object obj, boolean flag, boolean otherFlag, int id) {
        this.b = id;
        this.e = obj;
        this.c = flag;
        this.d = otherFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return AndroidSelectionHandles_androidKt.h((OffsetProvider) this.e, this.c, this.d, (SemanticsPropertyReceiver) obj);
            default:
                return SwipeToDismissBoxKt.b((IntSize) this.e, this.c, this.d, (DraggableAnchorsConfig) obj);
        }
    }
}
