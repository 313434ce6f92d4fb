/*
 * Holds two Function0 values and, as a Function1 over a TextContextMenuSession, passes both plus
 * the session to a helper. Id 0 uses the SelectionManager_androidKt helper k and any other id uses
 * the TextFieldSelectionManager_androidKt helper a.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class x_2 implements Function1 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final Function0 c;
    public final Function0 d;

    /**
     * The first function becomes c and the second d, and both helpers receive c before d, so
     * swapping the constructor arguments swaps their roles.
     */
    public x_2(Function0 first, Function0 second, int id) {
        this.b = id;
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return SelectionManager_androidKt.k(this.c, this.d, (TextContextMenuSession) obj);
            default:
                return TextFieldSelectionManager_androidKt.a(this.c, this.d, (TextContextMenuSession) obj);
        }
    }
}
