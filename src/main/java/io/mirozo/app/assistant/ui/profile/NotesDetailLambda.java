/*
 * Defers a composable that takes a label, an integer and a Modifier until invoke receives a
 * Composer. The five-argument constructor always yields kind 0, the circular progress call. The
 * six-argument one lets the caller pick kind, where 1 and any other value select the two memo-info
 * calls. Those two return their own result and read the second invoke argument as an Integer.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.mirozo.app.home.notes.components.NotesDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotesDetailLambda implements Function2 {
    // selects the composable that invoke() calls
    public final int kind;
    public final int lineCount;
    public final String label;
    public final Modifier modifier;
    public final int changed;
    public final int changedNext;

    public NotesDetailLambda(Modifier modifier, String label, int lineCount, int i, int mask) {
        this.kind = 0;
        this.lineCount = lineCount;
        this.label = label;
        this.modifier = modifier;
        this.changed = i;
        this.changedNext = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // lineCount is passed first here, before label, while the memo-info calls take
                // label first.
                InfoScreenKt.showCircularProgressWithDay(this.lineCount, this.label, this.modifier, (Composer) obj, this.changed, this.changedNext);
                return Unit.INSTANCE;
            case 1:
                return NotesDetailScreenKt.updateBottomMemoInfo(this.label, this.lineCount, this.modifier, this.changed, this.changedNext, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NotesDetailScreenKt.showBottomMemoInfo(this.label, this.lineCount, this.modifier, this.changed, this.changedNext, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public NotesDetailLambda(String label, int lineCount, Modifier modifier, int i, int mask, int kind) {
        this.kind = kind;
        this.label = label;
        this.lineCount = lineCount;
        this.modifier = modifier;
        this.changed = i;
        this.changedNext = mask;
    }
}
