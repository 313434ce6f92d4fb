/*
 * Supplies SubscriptionDeepLinkHandler objects to Dagger. The handler takes no dependencies, so
 * get() simply builds a new one on each call.
 */
package io.mirozo.app.billing.deeplink;

import dagger.internal.Factory;

public final class SubscriptionDeepLinkHandler_Factory implements Factory<SubscriptionDeepLinkHandler> {
  @Override
  public SubscriptionDeepLinkHandler get() {
    return newInstance();
  }

  public static SubscriptionDeepLinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionDeepLinkHandler newInstance() {
    return new SubscriptionDeepLinkHandler();
  }

  /**
   * The holder class is initialized on first use, so create returns one shared factory.
   */
  public static final class InstanceHolder {
    static final SubscriptionDeepLinkHandler_Factory INSTANCE = new SubscriptionDeepLinkHandler_Factory();

    private InstanceHolder() {}
  }
}
