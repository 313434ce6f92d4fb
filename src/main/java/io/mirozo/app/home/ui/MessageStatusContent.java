/*
 * Restartable composable body that draws a message send-status indicator from a modifier, a
 * MessageSendStatus and a text. Kind 0 uses the markdown message body's indicator, and any other
 * kind uses the user bubble's. Both receive the captured masks followed by the runtime's composer
 * and changed value.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bytedance.axon.axon_android.MessageSendStatus;

import kotlin.jvm.functions.Function2;

public final class MessageStatusContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Modifier $modifier;
    public final MessageSendStatus $status;
    public final String $text;
    /**
     * Captured changed mask, passed ahead of the runtime's own value.
     */
    public final int $$changed;
    public final int $$default;

    public MessageStatusContent(Modifier modifier, MessageSendStatus messageSendStatus, String text, int changed, int defaults, int kind) {
        this.kind = kind;
        this.$modifier = modifier;
        this.$status = messageSendStatus;
        this.$text = text;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // A non-Composer first argument or a null second argument fails at the casts
                // above, before this call is made.
                return MarkdownMessageBodyKt.userContentSendStatusIndicatorScope(this.$modifier, this.$status, this.$text, this.$$changed, this.$$default, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return UserBubbleKt.sendStatusIndicatorScope(this.$modifier, this.$status, this.$text, this.$$changed, this.$$default, composer, intValue);
            }
        }
    }
}
