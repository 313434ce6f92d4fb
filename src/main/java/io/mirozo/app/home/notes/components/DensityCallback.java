/*
 * Wraps one of two layout callbacks as a one-argument function. kind decides whether the argument
 * is a LayoutCoordinates or a TextLayoutResult, and both targets get the same Density and
 * MutableState.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DensityCallback implements Function1 {

    public final int kind;
    public final Density density;
    public final MutableState state;

    public DensityCallback(Density density, MutableState state, int kind) {
        this.kind = kind;
        this.density = density;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1) {
        // Any kind other than 0 falls through to the text layout handler, so p1 must then be a
        // TextLayoutResult.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.updateBottomInfoHeight(density, state, (LayoutCoordinates)p1);
            case 1:
            default:
                return RichTextNoteContentKt.onTextLayout(density, state, (TextLayoutResult)p1);
        }
    }
}
