/*
 * A no-argument callback that passes its FocusManager to one of two ChatPageProviderImpl lambda
 * bodies, chosen by the variant fixed at construction.
 */
package io.mirozo.app.home.di;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class FocusActionFunction implements Function0 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final FocusManager focusManager;

    public FocusActionFunction(FocusManager focusManager, int i) {
        this.variant = i;
        this.focusManager = focusManager;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Variant 0 selects lambda$9, and every other value, including negatives, selects
        // lambda$11.
        switch (this.variant) {
            case 0:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$9(this.focusManager);
            default:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$11(this.focusManager);
        }
    }
}
