/*
 * Binds a SelectionManager, a SelectionRegistrarImpl and a content Function2 into a two-argument
 * composable callback. The constructor chosen sets the id, rather than the caller passing one in.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class p implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final SelectionManager e;
    public final SelectionRegistrarImpl c;
    public final Function2 d;

    /**
     * Manager-first argument order sets id 0, which routes invoke to SelectionContainerKt.k.
     */
    public p(SelectionManager selectionManager, SelectionRegistrarImpl registrarImpl, Function2 content) {
        this.b = 0;
        this.e = selectionManager;
        this.c = registrarImpl;
        this.d = content;
    }

    /**
     * Registrar-first argument order sets id 1. Since the id is final and set only by these two
     * constructors, this one is the only way to reach SelectionContainerKt.d.
     */
    public p(SelectionRegistrarImpl registrarImpl, Function2 content, SelectionManager selectionManager) {
        this.b = 1;
        this.c = registrarImpl;
        this.d = content;
        this.e = selectionManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.b;
        // The Integer is unboxed before the switch because both branches need it, so a null second
        // argument throws a NullPointerException before either helper runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return SelectionContainerKt.k(this.e, this.c, this.d, (Composer) obj, intValue);
            default:
                return SelectionContainerKt.d(this.e, this.c, this.d, (Composer) obj, intValue);
        }
    }
}
