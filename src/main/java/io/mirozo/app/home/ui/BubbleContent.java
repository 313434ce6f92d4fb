/*
 * Packages a message bubble's arguments so they can be replayed later as a two-argument function
 * of a Composer and an Integer. Kind 0 forwards everything to
 * AssistantBubbleKt.restartAssistantBubble, and any other kind goes to
 * UserBubbleKt.restartUserBubble. Both receive the five stored values first and then the two
 * invoke arguments.
 */
package io.mirozo.app.home.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import io.mirozo.app.home.ui.data.UiMessage;

public final class BubbleContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final UiMessage message;
    public final LazyListState listState;
    public final int index;
    public final float width;
    public final int changed;

    public BubbleContent(UiMessage message, LazyListState listState, int index, float width, int changed, int kind) {
        this.kind = kind;
        this.message = message;
        this.listState = listState;
        this.index = index;
        this.width = width;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // A null p2 throws NullPointerException when unboxed, and a non-Integer throws
                    // ClassCastException, both before the bubble function is called.
                    int intValue = (Integer) p2;
                    return AssistantBubbleKt.restartAssistantBubble(message, listState, index, width, changed,
                            composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return UserBubbleKt.restartUserBubble(message, listState, index, width, changed, composer,
                            intValue);
                }
        }
    }
}
