/*
 * Wraps a no-argument callback as a one-argument function whose argument type depends on kind.
 * Kinds 0 to 4 cast p1 to Offset and route to a drag-start or tap handler. Kinds 5 and 6 cast it
 * to KeyboardActionScope for onImeDone and onImeNext. Any other kind casts it to Context for
 * MarkdownMessageBodyKt.runWithContext.
 */
package io.mirozo.app.home.ui;

import android.content.Context;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;

public final class OffsetCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Function0 callback;

    public OffsetCallback(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // A kind paired with the wrong argument type fails only at invoke; for example, kind 5
        // given an Offset throws ClassCastException.
        switch (kind) {
            case 0:
                return FormComponentsKt$SortableListItem$4$1$1.onDragStart(callback, (Offset) p1);
            case 1:
                return InitialLoadingPlaceholderKt$ErrorPlaceholder$2$1.onTap(callback, (Offset) p1);
            case 2:
                return InitialLoadingPlaceholderKt$PermissionDeniedPlaceholder$2$1.onTap(callback, (Offset) p1);
            case 3:
                return MessageListKt$MessageList$13$1$1$1.onTap(callback, (Offset) p1);
            case 4:
                return SelectableMarkdownViewKt$SelectionDismissLayer$1$1$1.onTap(callback, (Offset) p1);
            case 5:
                return FormComponentsKt.onImeDone(callback, (KeyboardActionScope) p1);
            case 6:
                return FormComponentsKt.onImeNext(callback, (KeyboardActionScope) p1);
            default:
                return MarkdownMessageBodyKt.runWithContext(callback, (Context) p1);
        }
    }
}
