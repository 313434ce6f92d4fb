/*
 * Supplies BillingDeepLinkInitializer objects to Dagger. The initializer is built from a
 * DeepLinkManager, a SubscriptionDeepLinkHandler and a SubscriptionResultCallbackHandler. create
 * stores one provider per dependency; get() resolves all three and hands them to newInstance,
 * which calls the constructor. Each get() builds a fresh initializer; whether the three
 * dependencies are shared between initializers depends on the providers passed in.
 */
package io.mirozo.app.billing.deeplink;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;

public final class BillingDeepLinkInitializer_Factory implements Factory<BillingDeepLinkInitializer> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<SubscriptionDeepLinkHandler> subscriptionHandlerProvider;

  private final Provider<SubscriptionResultCallbackHandler> resultCallbackHandlerProvider;

  public BillingDeepLinkInitializer_Factory(Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SubscriptionDeepLinkHandler> subscriptionHandlerProvider,
      Provider<SubscriptionResultCallbackHandler> resultCallbackHandlerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
    this.resultCallbackHandlerProvider = resultCallbackHandlerProvider;
  }

  @Override
  public BillingDeepLinkInitializer get() {
    // Providers are resolved left to right, so the deep link manager is obtained before either
    // handler, in the same order the constructor takes them.
    return newInstance(deepLinkManagerProvider.get(), subscriptionHandlerProvider.get(), resultCallbackHandlerProvider.get());
  }

  public static BillingDeepLinkInitializer_Factory create(
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SubscriptionDeepLinkHandler> subscriptionHandlerProvider,
      Provider<SubscriptionResultCallbackHandler> resultCallbackHandlerProvider) {
    return new BillingDeepLinkInitializer_Factory(deepLinkManagerProvider, subscriptionHandlerProvider, resultCallbackHandlerProvider);
  }

  /**
   * Builds an initializer from ready instances, for callers that hold no providers.
   */
  public static BillingDeepLinkInitializer newInstance(DeepLinkManager deepLinkManager,
      SubscriptionDeepLinkHandler subscriptionHandler,
      SubscriptionResultCallbackHandler resultCallbackHandler) {
    return new BillingDeepLinkInitializer(deepLinkManager, subscriptionHandler, resultCallbackHandler);
  }
}
