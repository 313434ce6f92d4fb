/*
 * Dagger members injector for LongConversationFragment. It holds a DeepLinkManager provider, and
 * on injectMembers it asks the provider for an instance and writes it into the fragment's
 * deepLinkManager field through the static injectDeepLinkManager.
 */
package io.mirozo.app.home.longconversation;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;

public final class LongConversationFragment_MembersInjector implements MembersInjector<LongConversationFragment> {
    private final Provider<DeepLinkManager> deepLinkManagerProvider;

    public LongConversationFragment_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider) {
        this.deepLinkManagerProvider = deepLinkManagerProvider;
    }
    public static MembersInjector<LongConversationFragment> create(Provider<DeepLinkManager> deepLinkManagerProvider) {
        return new LongConversationFragment_MembersInjector(deepLinkManagerProvider);
    }

    /**
     * Static so a caller can set the field directly with a manager it already has.
     */
    public static void injectDeepLinkManager(LongConversationFragment instance,
            DeepLinkManager deepLinkManager) {
        instance.deepLinkManager = deepLinkManager;
    }

    @Override
    public void injectMembers(LongConversationFragment instance) {
        // Calls get on every injection, so the provider's scope decides whether fragments share
        // one manager.
        injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    }
}
