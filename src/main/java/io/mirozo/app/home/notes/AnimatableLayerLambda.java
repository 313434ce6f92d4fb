/*
 * Packs two Animatable values into a one-argument function that sets up a GraphicsLayerScope for
 * the share screen. invoke passes both Animatables and the scope to one of two ShareNoteScreenKt
 * functions and returns that function's result.
 */
package io.mirozo.app.home.notes;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class AnimatableLayerLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final Animatable startAnimatable;
    public final Animatable endAnimatable;

    public AnimatableLayerLambda(Animatable animatable, Animatable animatable2, int i) {
        this.kind = i;
        this.startAnimatable = animatable;
        this.endAnimatable = animatable2;
    }

    @Override
    public final Object invoke(Object arg0) {
        // Kind 0 runs applyShareAnimationLayer, and any other value, such as 1, runs
        // applySecondShareAnimationLayer. If the argument is not a GraphicsLayerScope, the cast
        // throws.
        switch (this.kind) {
            case 0:
                return ShareNoteScreenKt.applyShareAnimationLayer(this.startAnimatable, this.endAnimatable, (GraphicsLayerScope) arg0);
            default:
                return ShareNoteScreenKt.applySecondShareAnimationLayer(this.startAnimatable, this.endAnimatable, (GraphicsLayerScope) arg0);
        }
    }
}
