/*
 * Defers one of three three-argument calls as a no-argument function, sharing two state fields and
 * an untyped payload.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.Note;

public final class FloatStateSupplier implements Function0 {

    public final int kind;
    public final MutableState left;
    public final MutableState right;
    public final Object payload;

    /**
     * kind is taken as given. Kind 0 needs a Note payload, and any kind above 1 needs a Density
     * payload with left and right holding MutableFloatState values.
     */
    public FloatStateSupplier(Object payload,
                              MutableState left,
                              MutableState right,
                              int kind) {
        this.kind = kind;
        this.payload = payload;
        this.left = left;
        this.right = right;
    }

    /**
     * Sets kind 1, with the markdown preview state as payload, for clearing edit states.
     */
    public FloatStateSupplier(MutableState left,
                              MutableState right,
                              MutableState markdownPreview) {
        this.kind = 1;
        this.left = left;
        this.right = right;
        this.payload = markdownPreview;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.onDeleteNoteClick((Note)payload, left, right);
            case 1:
                return NotesDetailScreenKt.clearEditStates(left, right, (MutableState)payload);
            default:
                // left and right are declared MutableState but are cast to MutableFloatState here,
                // so this branch throws unless they were built with float states.
                return SwipeToCreatePageContainerKt.dragDistanceFraction((Density)payload, (MutableFloatState)left, (MutableFloatState)right);
        }
    }

}
