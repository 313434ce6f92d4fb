/*
 * Holds a float and a MutableState and passes both, together with the call's argument, to one of
 * two layout helpers. Kind 0 receives a Density for the note card, and any other kind receives
 * LayoutCoordinates on the share screen.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DensityLayoutLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final float offsetDp;
    public final MutableState state;

    public DensityLayoutLambda(float f, MutableState mutableState, int i) {
        this.kind = i;
        this.offsetDp = f;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        // offsetDp and state reach both targets in the same order; only the type of the third
        // argument differs by kind.
        switch (this.kind) {
            case 0:
                return NoteCardKt$NoteCard$7.applyDensityOffset(this.offsetDp, this.state, (Density) arg);
            default:
                return ShareNoteScreenKt.onShareLayout(this.offsetDp, this.state, (LayoutCoordinates) arg);
        }
    }
}
