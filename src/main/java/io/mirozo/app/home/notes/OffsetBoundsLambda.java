/*
 * Wraps a no-argument supplier in a one-argument callback. Kinds 0 and 1 take an Offset and call
 * one of two note card handlers. Any other kind takes a NoteCardBounds and calls onNoteCardBounds.
 */
package io.mirozo.app.home.notes;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffsetBoundsLambda implements Function1 {
    public final Function0 supplier;

    public OffsetBoundsLambda(Function0 function0, int i) {
        // Assigns kind, which is declared after this constructor. The supplier is passed first to
        // every target.
        this.kind = i;
        this.supplier = function0;
    }    // Selects which lambda body invoke runs.
    public final int kind;

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return NoteCardKt$NoteCard$6$1.invokeAtOffset(this.supplier, (Offset) arg);
            case 1:
                return NoteCardKt$NoteCard$6$1.invokeAtOffsetAlternate(this.supplier, (Offset) arg);
            default:
                return NotesScreenKt.onNoteCardBounds(this.supplier, (NoteCardBounds) arg);
        }
    }
}
