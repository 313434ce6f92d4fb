/*
 * Adapts a one-argument callback that receives a Boolean. invoke unboxes it and forwards it, with
 * the stored callback and message, to an assistant-bubble or user-bubble static function chosen by
 * variant.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.ui.data.UiMessage;

public final class BubbleBooleanHandler implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final UiMessage message;

    public BubbleBooleanHandler(Function1 valueCallback2, UiMessage uiMessage, int variant) {
        this.variant = variant;
        this.callback = valueCallback2;
        this.message = uiMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here, and a non-Boolean throws
        // ClassCastException, before any branch runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Only variant 0 goes to AssistantBubbleKt; every other value, including 1, goes to
        // UserBubbleKt.
        switch (this.variant) {
            case 0:
                return AssistantBubbleKt.AssistantBubble$lambda$82$lambda$80(this.callback, this.message, booleanValue);
            default:
                return UserBubbleKt.UserBubble$lambda$67$lambda$66$lambda$65$lambda$64$lambda$63$lambda$62(this.callback, this.message, booleanValue);
        }
    }
}
