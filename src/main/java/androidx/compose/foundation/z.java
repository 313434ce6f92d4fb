/*
 * Runs one of three node callbacks with no arguments, picked by switchId, on the stored
 * Modifier.Node cast to that branch's node type.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public final Modifier.Node semantics;

    /* Selects which node action invoke runs. */
    public final int switchId;

    /**
     * A node of the wrong subtype fails only on invoke; any rawState besides 0 and 1 reaches
     * ScrollableAreaNode.
     */
    public z(int rawState, Modifier.Node onHover) {
        this.switchId = rawState;
        this.semantics = onHover;
    }

    @Override
    public final Object invoke() {
        switch(this.switchId) {
            case 0:
                return CombinedClickableNode.d((CombinedClickableNode) this.semantics);

            case 1:
                return MarqueeModifierNode$runAnimation$2.e((MarqueeModifierNode) this.semantics);

            default:
                return ScrollableAreaNode.a((ScrollableAreaNode) this.semantics);
        }
    }
}
