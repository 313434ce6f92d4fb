/*
 * Binds a ChatViewModel to one of three no-argument actions chosen by kind. 0 calls loadMore, 1
 * calls onRetry, and any other value, such as 2, calls ChatScreenKt.reloadConversation, each
 * returning the callee's result.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;

public final class ChatViewModelAction implements Function0 {
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatViewModelAction(ChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatScreenKt$ChatScreen$messageListContent$1.loadMore(viewModel);
            case 1:
                return ChatScreenKt$ChatScreen$messageListContent$1$7.onRetry(viewModel);
            default:
                return ChatScreenKt.reloadConversation(viewModel);
        }
    }
}
