/*
 * Holds one shared ChatScreenProviderFactory, created only when the JVM first initializes this
 * holder class.
 */
package io.mirozo.app.home.api.di;

final class ChatScreenProviderModule_ProvideChatScreenProviderFactory$InstanceHolder {
    static final ChatScreenProviderFactory INSTANCE = new ChatScreenProviderFactory();

    private ChatScreenProviderModule_ProvideChatScreenProviderFactory$InstanceHolder() {
    }
}
