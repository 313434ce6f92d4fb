package io.mirozo.app.home.longconversation;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class LongConversationLayoutCallback implements Function1 {
    // Selects which lambda body this instance runs
    public final int branch;
    /**
     * Holds a MutableIntState for branch 0 and a Function1 otherwise, so the input must be
     * LayoutCoordinates or a String to match.
     */
    public final Object value;

    public LongConversationLayoutCallback(Object value, int i) {
        this.branch = i;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.branch) {
            case 0:
                return MultiCardLongConversationScreenKt.updateWidthState(
                    ((MutableIntState)this.value), ((LayoutCoordinates)input));
            default:
                String in = (String) input;
                return MultiCardLongConversationScreenKt.invokeUrlCallback(
                    ((Function1)this.value), in);
        }
    }
}
