/*
 * Supplies SubscriptionResultCallbackHandler objects to Dagger. The handler takes no dependencies,
 * so get() builds a new one on every call.
 */
package io.mirozo.app.billing.deeplink;

import dagger.internal.Factory;

public final class SubscriptionResultCallbackHandler_Factory implements Factory<SubscriptionResultCallbackHandler> {
  @Override
  public SubscriptionResultCallbackHandler get() {
    return newInstance();
  }

  public static SubscriptionResultCallbackHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionResultCallbackHandler newInstance() {
    return new SubscriptionResultCallbackHandler();
  }

  /**
   * The holder class is initialized on first use, so every create call returns the same factory.
   */
  public static final class InstanceHolder {
    static final SubscriptionResultCallbackHandler_Factory INSTANCE = new SubscriptionResultCallbackHandler_Factory();

    private InstanceHolder() {}
  }
}
