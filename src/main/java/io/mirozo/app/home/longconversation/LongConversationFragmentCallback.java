/*
 * One-argument function bound to a LongConversationFragment. Branch 0 casts the argument to String
 * and passes it with the fragment to showWebViewAction, while any other branch casts it to
 * PermissionState and passes it to LongConversationFragment.handlePermissionResult.
 */
package io.mirozo.app.home.longconversation;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.permission.PermissionState;

public final class LongConversationFragmentCallback implements Function1 {
    // Selects which lambda body this instance runs
    public final int branch;
    public final LongConversationFragment fragment;

    public LongConversationFragmentCallback(LongConversationFragment fragment, int i) {
        this.branch = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                // A non-String argument throws ClassCastException here.
                String in = (String) value;
                return LongConversationFragment$onCreateView$1$1.showWebViewAction(this.fragment, in);
            default:
                return LongConversationFragment.handlePermissionResult(
                    this.fragment, ((PermissionState)value));
        }
    }
}
