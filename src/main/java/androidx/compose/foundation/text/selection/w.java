/*
 * Wraps a SelectionManager as a two-branch Function2. Id 0 unboxes a Boolean and a Long for
 * SelectionManager.k, and any other id passes a TextContextMenuBuilderScope and a Context to
 * SelectionManager_androidKt.c.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;

import kotlin.jvm.functions.Function2;

public final class w implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int b;
    public final SelectionManager c;

    public w(SelectionManager selectionManager, int id) {
        this.b = id;
        this.c = selectionManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.b) {
            case 0:
                return SelectionManager.k(this.c, ((Boolean) obj).booleanValue(), ((Long) obj2).longValue());
            default:
                // The builder scope arrives first and the Context second, but the helper takes the
                // Context before the scope, so their order is swapped here.
                TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) obj;
                return SelectionManager_androidKt.c(this.c, (Context) obj2, scope);
        }
    }
}
