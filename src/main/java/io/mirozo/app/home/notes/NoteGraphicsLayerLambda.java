/*
 * Captures four floats and passes them, in the order offsetX, offsetY, scaleX, scaleY, together
 * with the call's argument, to one of three graphics routines. Kinds 0 and 1 take a
 * GraphicsLayerScope and run the enter or exit layer setup. Any other kind takes a DrawScope for
 * onboardingActionCardDraw.
 */
package io.mirozo.app.home.notes;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class NoteGraphicsLayerLambda implements Function1 {
    public final float offsetX;
    public final float offsetY;
    public final float scaleX;
    public final float scaleY;
    // Selects which lambda body invoke runs.
    public final int kind;

    /**
     * Arguments map in order: f to offsetX, f2 to offsetY, f3 to scaleX, f4 to scaleY, and the
     * last value to kind.
     */
    public NoteGraphicsLayerLambda(float f, float f2, float f3, float f4, int i) {
        this.kind = i;
        this.offsetX = f;
        this.offsetY = f2;
        this.scaleX = f3;
        this.scaleY = f4;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return NoteDetailActivity$onCreate$1$8$2.applyEnterGraphicsLayer(this.offsetX, this.offsetY, this.scaleX, this.scaleY, (GraphicsLayerScope) arg);
            case 1:
                return NoteDetailActivity$onCreate$1$8$2.applyExitGraphicsLayer(this.offsetX, this.offsetY, this.scaleX, this.scaleY, (GraphicsLayerScope) arg);
            default:
                return NotesTabContentKt.onboardingActionCardDraw(this.offsetX, this.offsetY, this.scaleX, this.scaleY, (DrawScope) arg);
        }
    }
}
