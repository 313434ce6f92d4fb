/*
 * Captures a GraphicsLayer and, when given a ContentDrawScope, draws with it. Kind 0 uses
 * NoteCardKt.drawNoteCardLayer and any other kind uses ShareNoteScreenKt.drawShareLayer; invoke
 * returns that function's result.
 */
package io.mirozo.app.home.notes;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function1;

public final class NoteCardLayerDrawLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    /**
     * Passed as the first argument to whichever draw routine runs.
     */
    public final GraphicsLayer layer;

    public NoteCardLayerDrawLambda(GraphicsLayer graphicsLayer, int i) {
        this.kind = i;
        this.layer = graphicsLayer;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return NoteCardKt.drawNoteCardLayer(this.layer, (ContentDrawScope) arg);
            default:
                return ShareNoteScreenKt.drawShareLayer(this.layer, (ContentDrawScope) arg);
        }
    }
}
