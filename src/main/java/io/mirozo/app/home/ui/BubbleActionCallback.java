/*
 * Wraps a callback and a message as a no-argument function. Its invoke forwards both to one of
 * three static bubble functions, picked by variant, and returns that function's result unchanged.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.ui.data.UiMessage;

public final class BubbleActionCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final UiMessage message;

    public BubbleActionCallback(Function1 valueCallback2, UiMessage uiMessage, int variant) {
        this.variant = variant;
        this.callback = valueCallback2;
        this.message = uiMessage;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 reach AssistantBubbleKt. A value of 2, a negative value or anything
        // above 1 falls to the UserBubbleKt branch.
        switch (this.variant) {
            case 0:
                return AssistantBubbleKt.AssistantBubble$lambda$78$lambda$77(this.callback, this.message);
            case 1:
                return AssistantBubbleKt.AssistantBubble$lambda$85$lambda$84(this.callback, this.message);
            default:
                return UserBubbleKt.UserBubble$lambda$69$lambda$68(this.callback, this.message);
        }
    }
}
