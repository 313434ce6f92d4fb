/*
 * Zero-argument function whose owner is cast differently per branch. Branches 0 to 3 treat it as a
 * LongConversationFragment and call finishActivityAction, onMuteClickAction, hideWebViewAction and
 * showWikipedia. Any other branch treats it as a MultiCardUiState and returns pageCount's result.
 */
package io.mirozo.app.home.longconversation;

import kotlin.jvm.functions.Function0;

public final class LongConversationSupplier implements Function0 {
    // Selects which lambda body this instance runs
    public final int branch;
    /**
     * Typed Object because it holds either type; a branch given the wrong owner type throws
     * ClassCastException on invoke.
     */
    public final Object owner;

    public LongConversationSupplier(Object owner, int i) {
        this.branch = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return LongConversationFragment$onCreateView$1$1.finishActivityAction(
                    ((LongConversationFragment)this.owner));
            case 1:
                return LongConversationFragment$onCreateView$1$1.onMuteClickAction(
                    ((LongConversationFragment)this.owner));
            case 2:
                return LongConversationFragment$onCreateView$1$1.hideWebViewAction(
                    ((LongConversationFragment)this.owner));
            case 3:
                return LongConversationFragment$onCreateView$1$1.showWikipedia(
                    ((LongConversationFragment)this.owner));
            default:
                return MultiCardLongConversationScreenKt.pageCount(
                    ((MultiCardUiState)this.owner));
        }
    }
}
