/*
 * Binds a ChatViewModel to a one-argument callback that casts its argument to String and passes
 * both on. Kind 0 calls selectMessage and every other kind calls retryMessage; a non-String
 * argument throws ClassCastException.
 */
package io.mirozo.app.home.ui;

public final class ChatViewModelStringCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatViewModelStringCallback(ChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return ChatScreenKt$ChatScreen$messageListContent$1.selectMessage(viewModel, (String) p1);
            default:
                return ChatScreenKt$ChatScreen$messageListContent$1.retryMessage(viewModel, (String) p1);
        }
    }
}
