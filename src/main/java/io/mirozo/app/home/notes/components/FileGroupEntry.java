/*
 * Wraps a zero-argument callback around one captured object. invoke casts that object to the type
 * kind requires: a MutableIntState for 0, a LazyListState for 1, a Function1 for 2, and a List
 * otherwise.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;

import java.util.List;

/**
 * Zero-argument callback with one captured value; {@code kind} picks the lambda it forwards to.
 */
public final class FileGroupEntry implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object subject;

    public FileGroupEntry(Object subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        // The subject's type must agree with kind. A mismatch is not caught at construction and
        // surfaces as a ClassCastException only when invoke runs.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt$NotesDetailScreen$25$3.incrementClearSelectionTrigger((MutableIntState) subject);
            case 1:
                return RichTextNoteContentKt$RichTextNoteContent$18.isListScrolling((LazyListState) subject);
            case 2:
                return RichTextNoteContentKt$RichTextNoteContent$18.notifyFalse((kotlin.jvm.functions.Function1) subject);
            default:
                return RichTextNoteContentKt.deriveFromList((List) subject);
        }
    }
}
