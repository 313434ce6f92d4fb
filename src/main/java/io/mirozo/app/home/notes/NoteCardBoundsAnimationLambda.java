/*
 * Captures card bounds, the note detail activity, a coroutine scope, two MutableStates and an
 * Animatable. It forwards them, together with a NoteCardBounds supplied at call time, to one of
 * two finishing routines. Kind 0 runs finishWithSnapshotAnimation and kind 1 runs
 * requestFinishWithSharedElement. The two constructors take the same values and differ only in
 * whether NoteCardBounds or NoteDetailActivity comes first; that order is how a caller picks the
 * kind.
 */
package io.mirozo.app.home.notes;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class NoteCardBoundsAnimationLambda implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final NoteCardBounds cardBounds;
    public final NoteDetailActivity activity;
    public final CoroutineScope coroutineScope;
    public final MutableState expandedState;
    public final MutableState visibleState;
    public final Animatable animatable;

    /**
     * Taking NoteCardBounds first fixes kind 0.
     */
    public NoteCardBoundsAnimationLambda(NoteCardBounds noteCardBounds, NoteDetailActivity noteDetailActivity, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Animatable animatable) {
        this.kind = 0;
        this.cardBounds = noteCardBounds;
        this.activity = noteDetailActivity;
        this.coroutineScope = coroutineScope;
        this.expandedState = mutableState;
        this.visibleState = mutableState2;
        this.animatable = animatable;
    }

    /**
     * Taking NoteDetailActivity first fixes kind 1. The resulting fields match those of the other
     * constructor, so only kind differs.
     */
    public NoteCardBoundsAnimationLambda(NoteDetailActivity noteDetailActivity, NoteCardBounds noteCardBounds, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Animatable animatable) {
        this.kind = 1;
        this.activity = noteDetailActivity;
        this.cardBounds = noteCardBounds;
        this.coroutineScope = coroutineScope;
        this.expandedState = mutableState;
        this.visibleState = mutableState2;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.kind) {
            case 0:
                // The target receives both the stored cardBounds and the NoteCardBounds passed to
                // invoke, so it sees the captured bounds and the call-time bounds side by side.
                return NoteDetailActivity$onCreate$1$8$2.finishWithSnapshotAnimation(this.cardBounds, this.activity, this.coroutineScope, this.expandedState, this.visibleState, this.animatable, (NoteCardBounds) arg0);
            default:
                return NoteDetailActivity$onCreate$1$8$2.requestFinishWithSharedElement(this.cardBounds, this.activity, this.coroutineScope, this.expandedState, this.visibleState, this.animatable, (NoteCardBounds) arg0);
        }
    }
}
