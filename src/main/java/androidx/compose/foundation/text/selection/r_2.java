/*
 * Wraps a TextDragObserver as a Function1 over PointerInputChange. It calls SelectionGesturesKt.b
 * for id 0 and SelectionGesturesKt.d for any other id, passing the observer first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class r_2 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final TextDragObserver c;

    public r_2(TextDragObserver textDragObserver, int id) {
        this.b = id;
        this.c = textDragObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only two bodies exist, so ids 1, 2 and -1 all take the d branch.
        switch (this.b) {
            case 0:
                return SelectionGesturesKt.b(this.c, (PointerInputChange) obj);
            default:
                return SelectionGesturesKt.d(this.c, (PointerInputChange) obj);
        }
    }
}
