/*
 * A no-argument callback that holds one ChatViewModel and, on invoke, passes it to one of two
 * ChatPageProviderImpl lambda bodies chosen by the variant given to the constructor.
 */
package io.mirozo.app.home.di;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.ui.ChatViewModel;

public final class ChatModelThunk implements Function0 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final ChatViewModel chatViewModel;

    public ChatModelThunk(ChatViewModel chatViewModel, int i) {
        this.variant = i;
        this.chatViewModel = chatViewModel;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Variant 0 goes to the ProvideChatPage lambda, and any other value, not only 1, falls to
        // the ProvideChatScreen1 lambda.
        switch (this.variant) {
            case 0:
                return ChatPageProviderImpl$ProvideChatPage$7$1$1.ProvideChatPage$lambda$3$lambda$10(this.chatViewModel);
            default:
                return ChatPageProviderImpl.ProvideChatScreen1$lambda$2(this.chatViewModel);
        }
    }
}
