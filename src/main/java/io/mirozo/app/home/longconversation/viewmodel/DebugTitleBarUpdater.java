/*
 * Wraps one of three static handlers as a Function1. The which value picks the handler, and target
 * supplies the captured value: a Throwable, a MultiCardUiState or the view model itself. The
 * invoke argument is the current LongConversationUiState, or a Boolean for the last case.
 */
package io.mirozo.app.home.longconversation.viewmodel;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.longconversation.MultiCardUiState;

public final class DebugTitleBarUpdater implements Function1 {
    // Selects which handler invoke() forwards to.
    public final int which;
    /**
     * Its expected type depends on which; a mismatch fails the cast inside invoke with
     * ClassCastException.
     */
    public final Object target;

    public DebugTitleBarUpdater(Object obj, int i) {
        this.which = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.which) {
            case 0:
                return LongConversationViewModel$connect$2.withConnectError((Throwable) this.target, (LongConversationUiState) obj);
            case 1:
                return LongConversationViewModel.withMultiCardState((MultiCardUiState) this.target, (LongConversationUiState) obj);
            // Reached by every which other than 0 or 1.
            default:
                return LongConversationViewModel.onToggleChanged((LongConversationViewModel) this.target, (Boolean) obj);
        }
    }
}
