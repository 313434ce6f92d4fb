/*
 * Graphics-layer block that receives a GraphicsLayerScope and applies a state-driven effect: kind
 * 0 calls sheetTransform and any other kind calls overlayAlpha, each with the held State.
 */
package io.mirozo.app.home.task.templates;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class TemplateGraphicsLayerAction implements Function1 {
    public final int kind;
    /**
     * The State object itself is kept and passed on, not a copy of its value at construction.
     */
    public final State state;
    
    public TemplateGraphicsLayerAction(final State state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                return TemplateActivity$onCreate$1$4.overlayAlpha(this.state, (GraphicsLayerScope)o);
            }
            case 0: {
                return TemplateActivity$onCreate$1$4.sheetTransform(this.state, (GraphicsLayerScope)o);
            }
        }
    }
}
