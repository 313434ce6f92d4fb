/*
 * One-argument function with no captured state, where branch alone picks the helper. Branches 0
 * and 1 cast an Integer for the two returnIndex helpers; 2, 4 and the default cast a String for
 * three MultiCardLongConversationScreenKt helpers; and 3 casts a Context for createMarkdownLayout.
 */
package io.mirozo.app.home.longconversation;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class LongConversationIntCallback implements Function1 {
    // Selects which lambda body this instance runs
    public final int branch;

    /**
     * Any int is accepted, and every value outside 0 to 4 reaches the default branch.
     */
    public LongConversationIntCallback(int i) {
        this.branch = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                return MultiCardLongConversationScreenKt$MultiCardLongConversationScreen$5
                    .returnIndexFirst((Integer) value);
            case 1:
                return MultiCardLongConversationScreenKt$MultiCardLongConversationScreen$5
                    .returnIndexSecond((Integer) value);
            case 2:
                String in3 = (String) value;
                return MultiCardLongConversationScreenKt.ignoreUrlCallback(in3);
            case 3:
                return MultiCardLongConversationScreenKt.createMarkdownLayout(
                    ((Context)value));
            case 4:
                String in4 = (String) value;
                return MultiCardLongConversationScreenKt.ignoreStringArg(in4);
            // Covers 5 and every other unlisted branch value.
            default:
                String in5 = (String) value;
                return MultiCardLongConversationScreenKt.ignoreStringCallback(in5);
        }
    }
}
