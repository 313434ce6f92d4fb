/*
 * Binds a one-argument callback, a text and two MutableState values to either the confirm or the
 * cancel click of a tool confirmation bubble. Kind 0 calls
 * ToolConfirmationBubbleKt.handleConfirmClick and any other kind calls handleCancelClick. Both
 * receive callback, text, visibleState and pendingState in that order, and their result is
 * returned as is.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ToolConfirmationAction implements Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final String text;
    public final MutableState visibleState;
    public final MutableState pendingState;

    public ToolConfirmationAction(kotlin.jvm.functions.Function1 callback, String text, MutableState visibleState, MutableState pendingState,
            int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
        this.visibleState = visibleState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        // All fields are typed, so neither branch casts; the branches differ only in the handler
        // they call.
        switch (kind) {
            case 0:
                {
                    MutableState visibleState = this.visibleState;
                    MutableState pendingState = this.pendingState;
                    return ToolConfirmationBubbleKt.handleConfirmClick(callback, text, visibleState, pendingState);
                }
            default:
                {
                    MutableState visibleState = this.visibleState;
                    MutableState pendingState = this.pendingState;
                    return ToolConfirmationBubbleKt.handleCancelClick(callback, text, visibleState, pendingState);
                }
        }
    }
}
