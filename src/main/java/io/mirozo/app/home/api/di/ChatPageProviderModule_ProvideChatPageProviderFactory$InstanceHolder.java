/*
 * Holds one shared ChatPageProviderFactory, created when this holder class is first initialized.
 */
package io.mirozo.app.home.api.di;

final class ChatPageProviderModule_ProvideChatPageProviderFactory$InstanceHolder {
    static final ChatPageProviderFactory INSTANCE = new ChatPageProviderFactory();

    private ChatPageProviderModule_ProvideChatPageProviderFactory$InstanceHolder() {
    }
}
