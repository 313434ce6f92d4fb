/*
 * Holds the arguments for one of two ContextMenuAreaKt calls that share a signature and replays
 * them when invoked with a Composer and an Integer; switchId picks which call.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class d_2 implements Function2 {

    public final int changedBits;

    public final Function0 content;

    public final int defaultBits;

    public final Function1 leadingContent;

    public final Modifier modifier;

    public final ContextMenuState state;

    /* Selects which composable invoke calls. */
    public final int switchId;

    /**
     * The last parameter becomes switchId: 0 selects ContextMenuAreaKt.d, any other value
     * ContextMenuAreaKt.b. changed2 and oIterator are stored as changedBits and defaultBits.
     */
    public d_2(ContextMenuState contextMenuState, Function0 actionCallback, Modifier modifier, Function1 changed, int changed2, int oIterator, int i) {
        this.switchId = i;
        this.state = contextMenuState;
        this.content = actionCallback;
        this.modifier = modifier;
        this.leadingContent = changed;
        this.changedBits = changed2;
        this.defaultBits = oIterator;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both branches pass the same six stored values in the same order, so the layout is shared
        // and only the callee differs.
        switch(this.switchId) {
            case 0:
                return ContextMenuAreaKt.d(this.state, this.content, this.modifier, this.leadingContent, this.changedBits, this.defaultBits, (Composer) arg1, ((Integer) arg2).intValue());
            default:
                return ContextMenuAreaKt.b(this.state, this.content, this.modifier, this.leadingContent, this.changedBits, this.defaultBits, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }
}
