/*
 * Joins a State with a one-argument callback. Variant 0 treats the argument as a Density for
 * FormComponentsKt, and any other variant treats it as a GraphicsLayerScope for ThinkingContentKt.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class StateLayerBlock implements Function1 {
    public final int variant;
    public final State state;

    public StateLayerBlock(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Passing the wrong argument type for the variant throws ClassCastException at call time.
        switch (this.variant) {
            case 0:
                return FormComponentsKt.sortableListItemOffset$lambda$1(this.state, (Density) obj);
            default:
                return ThinkingContentKt.animatedIcon$lambda$14(this.state, (GraphicsLayerScope) obj);
        }
    }
}
