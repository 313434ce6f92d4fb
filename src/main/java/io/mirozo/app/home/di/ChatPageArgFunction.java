/*
 * A one-argument callback that passes its stored view model and the incoming argument to a lambda
 * body chosen by variant. It holds the view model as the base ViewModel type and casts it in each
 * branch.
 */
package io.mirozo.app.home.di;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.page.viewmodel.PageViewModel;
import io.mirozo.app.home.ui.ChatViewModel;

public final class ChatPageArgFunction implements Function1 {
    // Selects which lambda body this instance runs
    public final int variant;
    public final ViewModel viewModel;

    public ChatPageArgFunction(ViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        // Variants 0 and 1 need a PageViewModel and a String argument, and any other value needs a
        // ChatViewModel and a DisposableEffectScope. A wrong pairing is not caught at construction
        // and throws ClassCastException on the first invoke.
        switch (this.variant) {
            case 0:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$1((PageViewModel) this.viewModel, (String) obj);
            case 1:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$2((PageViewModel) this.viewModel, (String) obj);
            default:
                return ChatScreenProviderImpl.ProvideChatScreen$lambda$0((ChatViewModel) this.viewModel, (DisposableEffectScope) obj);
        }
    }
}
