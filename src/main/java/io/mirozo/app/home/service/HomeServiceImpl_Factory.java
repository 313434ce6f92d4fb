/*
 * Creates HomeServiceImpl instances for Dagger. get() takes a DeepLinkManager from the stored
 * provider and passes it to newInstance, which calls the constructor, so each call yields a new
 * service.
 */
package io.mirozo.app.home.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;

public final class HomeServiceImpl_Factory implements Factory<HomeServiceImpl> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public HomeServiceImpl_Factory(Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public HomeServiceImpl get() {
    // The provider is called each time; whether the DeepLinkManager is shared depends on its
    // scope.
    return newInstance(deepLinkManagerProvider.get());
  }

  public static HomeServiceImpl_Factory create(
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new HomeServiceImpl_Factory(deepLinkManagerProvider);
  }

  public static HomeServiceImpl newInstance(DeepLinkManager deepLinkManager) {
    return new HomeServiceImpl(deepLinkManager);
  }
}
