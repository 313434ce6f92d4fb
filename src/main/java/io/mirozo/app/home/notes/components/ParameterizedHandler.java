/*
 * Adapts a one-argument callback with four captured values to one of three targets by kind. Kind 0
 * is an image tap taking a context, a list and two strings plus the tap offset. Kind 1 is an
 * add-tag keyboard action. Any other kind is a container-positioning callback taking four mutable
 * states plus the layout coordinates. Kind 1 has its own constructor, while the general
 * constructor takes kind explicitly.
 */
package io.mirozo.app.home.notes.components;

import android.content.Context;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.List;

/**
 * One-argument callback with four captured values; {@code kind} picks the lambda it forwards to.
 */
public final class ParameterizedHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Creates the operation with the captured UI state or callback inputs.
     */
    public ParameterizedHandler(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return RichTextNoteContentKt$ImageGallery$4$1$1$1$2$1.onImageTap((Context) first, (List) second, (String) third, (String) fourth, (Offset) (Object) p1);
            case 1:
                // Kind 1 passes second before first. This matches the keyboard-action constructor,
                // which stores the list in second and the context in first.
                return NoteTagsComponentsKt.onAddTagImeAction((List) second, (Context) first, (kotlin.jvm.functions.Function1) third, (MutableState) fourth, (KeyboardActionScope) p1);
            default:
                // Any kind other than 0 or 1 reaches this branch, so all four slots must then hold
                // mutable states.
                return SwipeToCreatePageContainerKt.onContainerPositioned((MutableState) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (LayoutCoordinates) p1);
        }
    }

    /**
     * Creates the keyboard-action variant.
     */
    public ParameterizedHandler(List list, Context context, kotlin.jvm.functions.Function1 callback, MutableState state) {
        this.kind = 1;
        this.second = list;
        this.first = context;
        this.third = callback;
        this.fourth = state;
    }
}
