/*
 * Routes a single-argument callback to one of eight handlers, each receiving the same
 * MutableFloatState. The argument type depends on kind: a LayoutCoordinates for 0, a Float for 1
 * to 5, and an Animatable for 6 and above. Any kind of 7 or more takes the horizontal offset sync.
 */
package io.mirozo.app.home.notes.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that updates a float state, dispatching on {@code kind}.
 */
public final class DispatchingConsumer implements Function1 {

    public final int kind;
    public final MutableFloatState state;

    public DispatchingConsumer(MutableFloatState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object p) {
        // kind is unchecked, so a kind paired with the wrong argument type fails at the cast with
        // ClassCastException rather than at construction.
        switch (kind) {
            case 0:
                return NoteTagsComponentsKt$TagsBottomSheet$5$1$2$1.onInputPositioned(state, (LayoutCoordinates)p);
            case 1:
                return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$1.titleCursorYChanged(state, (Float)p);
            case 2:
                return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$13.onCursorYChanged(state, (Float)p);
            case 3:
                return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$14.onCursorYChanged(state, (Float)p);
            case 4:
                return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$8.updateCursorScreenY(state, (Float)p);
            case 5:
                return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$9.updateCursorY(state, (Float)p);
            case 6:
                // Kind 6 syncs the vertical offset from the animation, while the default syncs the
                // horizontal offset from the same kind of Animatable.
                return SwipeToCreatePageContainerKt$SwipeToCreatePageContainer$animateBackToFull$1.syncOffsetYFromAnimation(state, (Animatable)p);
            default:
                return SwipeToCreatePageContainerKt$SwipeToCreatePageContainer$animateBackToFull$1$1.syncOffsetXFromAnimation(state, (Animatable)p);
        }
    }
}
