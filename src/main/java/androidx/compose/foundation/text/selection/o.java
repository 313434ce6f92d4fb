/*
 * Wraps a SelectionManager as a Function0 that routes by id to one of ten static helpers in four
 * classes, each taking only the manager.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final SelectionManager c;

    public o(SelectionManager selectionManager, int id) {
        this.b = id;
        this.c = selectionManager;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 go to the container helpers, 2 to 4 to SelectionManager's own statics, and 5
        // and 6 to SelectionManagerKt. Ids 7, 8 and every other value go to the Android helpers,
        // so ids 9 and -3 both reach helper a.
        switch (this.b) {
            case 0:
                return SelectionContainerKt.h(this.c);
            case 1:
                return SelectionContainerKt.c(this.c);
            case 2:
                return SelectionManager.l(this.c);
            case 3:
                return SelectionManager.i(this.c);
            case 4:
                return SelectionManager.a(this.c);
            case 5:
                return SelectionManagerKt.c(this.c);
            case 6:
                return SelectionManagerKt.a(this.c);
            case 7:
                return SelectionManager_androidKt.i(this.c);
            case 8:
                return SelectionManager_androidKt.g(this.c);
            default:
                return SelectionManager_androidKt.a(this.c);
        }
    }
}
