/*
 * Zero-argument function that forwards its stored Function0 to one of four helpers chosen by
 * branch. Branches 0, 1 and 2 pick invokeButtonAction, invokeVoidAction and invokeCallback in
 * MultiCardLongConversationScreenKt, and any other value picks WebNoteCardKt.invokeOpenCallback.
 */
package io.mirozo.app.home.longconversation;

import kotlin.jvm.functions.Function0;

public final class LongConversationActionSupplier implements Function0 {
    // Selects which lambda body this instance runs
    public final int branch;
    public final Function0 action;

    public LongConversationActionSupplier(Function0 action, int i) {
        this.branch = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return MultiCardLongConversationScreenKt.invokeButtonAction(this.action);
            case 1:
                return MultiCardLongConversationScreenKt.invokeVoidAction(this.action);
            case 2:
                return MultiCardLongConversationScreenKt.invokeCallback(this.action);
            // Reached for 3 and for any other unlisted value.
            default:
                return WebNoteCardKt.invokeOpenCallback(this.action);
        }
    }
}
