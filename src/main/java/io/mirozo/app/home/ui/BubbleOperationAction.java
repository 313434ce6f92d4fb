/*
 * Binds a MessageReactionOperations object and a message into a no-argument action. invoke hands
 * both to one of six static functions selected by variant and returns whatever that function
 * returns. The constructor stores the references as given, so every action built from one
 * operations instance shares it.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.ui.data.UiMessage;

public final class BubbleOperationAction implements Function0 {
    public final int variant;
    public final MessageReactionOperations operations;
    public final UiMessage message;

    public BubbleOperationAction(MessageReactionOperations messageReactionOperations, UiMessage uiMessage, int variant) {
        this.variant = variant;
        this.operations = messageReactionOperations;
        this.message = uiMessage;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 3 call AssistantBubbleKt functions and 4 calls a UserBubbleKt function. A
        // value of 5, or any value outside 0 to 4, takes the last UserBubbleKt branch.
        switch (this.variant) {
            case 0:
                return AssistantBubbleKt.AssistantBubble$lambda$42$lambda$41(this.operations, this.message);
            case 1:
                return AssistantBubbleKt.AssistantBubble$lambda$44$lambda$43(this.operations, this.message);
            case 2:
                return AssistantBubbleKt.AssistantBubble$lambda$46$lambda$45(this.operations, this.message);
            case 3:
                return AssistantBubbleKt.AssistantBubble$lambda$48$lambda$47(this.operations, this.message);
            case 4:
                return UserBubbleKt.UserBubble$lambda$35$lambda$34$lambda$33(this.operations, this.message);
            default:
                return UserBubbleKt.UserBubble$lambda$37$lambda$36(this.operations, this.message);
        }
    }
}
