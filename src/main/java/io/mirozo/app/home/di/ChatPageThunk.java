/*
 * A no-argument callback whose one stored object is read by variant: as a PageViewModel for
 * variant 0, and as a ManagedActivityResultLauncher for any other value.
 */
package io.mirozo.app.home.di;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.page.viewmodel.PageViewModel;

public final class ChatPageThunk implements Function0 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final Object source;

    public ChatPageThunk(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // The source is typed Object so one class serves both cases. The cast happens only here,
        // so a source that does not match its variant fails on the first invoke.
        switch (this.variant) {
            case 0:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$0((PageViewModel) this.source);
            default:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$5((ManagedActivityResultLauncher) this.source);
        }
    }
}
