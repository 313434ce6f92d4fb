/*
 * Zero-argument action that captures a callback, a text and a MutableState. It hands all three to
 * either invokeWithText or the resend dialog handler.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParameterizedAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function1 callback;
    public final String text;
    public final MutableState state;

    public ParameterizedAction(Function1 callback, String text, MutableState mutableState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The call order is callback, state, text, which differs from the constructor's
                // order of callback, text, state.
                return MarkdownMessageBodyKt.invokeWithText(this.callback, this.state, this.text);
            default:
                // Every non-zero kind reaches the resend dialog handler.
                return UserBubbleKt.MessageResendDialog$lambda5$lambda4(this.callback, this.state, this.text);
        }
    }
}
