/*
 * Adapts a one-argument callback with three captured values to one of two targets. Kind 0 hands a
 * draft, a note and a callback, together with the incoming transcription result, to the detail
 * screen. Any other kind passes two float states, a state and the incoming graphics layer scope to
 * the swipe container's transform.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeResult;
import io.mirozo.app.home.notes.Note;
import io.mirozo.app.home.notes.NoteDraft;

/**
 * One-argument callback with three captured values; {@code kind} picks the lambda it forwards to.
 */
public final class NoteResultHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Creates the operation with the captured UI state or callback inputs.
     */
    public NoteResultHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1) {
        // The captured objects are cast only here, so they must match the types this kind expects
        // or invoke throws a ClassCastException.
        switch (kind) {
            case 0:
                return NotesDetailScreenKt.onLongTranscribeResult((NoteDraft) first, (Note) second, (kotlin.jvm.functions.Function1) third, (LongTranscribeResult) p1);
            default:
                return SwipeToCreatePageContainerKt.applyGraphicsLayerTransform((MutableFloatState) first, (MutableFloatState) second, (State) third, (GraphicsLayerScope) p1);
        }
    }
}
