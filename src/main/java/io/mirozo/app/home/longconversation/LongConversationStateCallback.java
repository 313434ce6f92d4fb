/*
 * One-argument function that routes a value into a MutableState helper chosen by branch. Branch 0
 * unboxes a Boolean for setLoadingState, 1 passes an e1 to setLoadingTimeoutJobState, and any
 * other value passes an e1 to setCreatePageJobState, each together with the stored state.
 */
package io.mirozo.app.home.longconversation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.e1;

public final class LongConversationStateCallback implements Function1 {
    // Selects which lambda body this instance runs
    public final int branch;
    public final MutableState state;

    public LongConversationStateCallback(MutableState state, int i) {
        this.branch = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                // A null argument throws when unboxed to boolean.
                boolean in = (Boolean) value;
                return LongConversationFragment$onCreateView$1$1.setLoadingState(this.state, in);
            case 1:
                return LongConversationFragment$onCreateView$1$1.setLoadingTimeoutJobState(
                    this.state, ((e1)value));
            default:
                return LongConversationFragment$onCreateView$1$1.setCreatePageJobState(
                    this.state, ((e1)value));
        }
    }
}
