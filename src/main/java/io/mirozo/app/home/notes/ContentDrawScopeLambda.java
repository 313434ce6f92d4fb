/*
 * Captures a ContentDrawScope and, when called with a DrawScope, passes both to a draw routine.
 * Kind 0 draws note card content through NoteCardKt, and any other kind draws share content
 * through ShareNoteScreenKt.
 */
package io.mirozo.app.home.notes;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class ContentDrawScopeLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    /**
     * Captured at construction and passed as the first argument; the DrawScope given to invoke is
     * passed second.
     */
    public final ContentDrawScope scope;

    public ContentDrawScopeLambda(ContentDrawScope contentDrawScope, int i) {
        this.kind = i;
        this.scope = contentDrawScope;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                return NoteCardKt.drawNoteCardContent(this.scope, (DrawScope) arg0);
            default:
                return ShareNoteScreenKt.drawShareContent(this.scope, (DrawScope) arg0);
        }
    }
}
