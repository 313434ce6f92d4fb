/*
 * Dagger factory for UrlLauncher: get() fetches a DeepLinkManager from the provider given at
 * construction and builds a new UrlLauncher around it on every call. create wraps a provider, and
 * newInstance takes an already resolved DeepLinkManager.
 */
package io.mirozo.app.home.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;

public final class UrlLauncher_Factory implements Factory<UrlLauncher> {
  /**
   * Resolved in get(), not in the constructor, so the DeepLinkManager is requested only when a
   * launcher is built.
   */
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public UrlLauncher_Factory(Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public UrlLauncher get() {
    return newInstance(deepLinkManagerProvider.get());
  }

  public static UrlLauncher_Factory create(Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new UrlLauncher_Factory(deepLinkManagerProvider);
  }

  public static UrlLauncher newInstance(DeepLinkManager deepLinkManager) {
    return new UrlLauncher(deepLinkManager);
  }
}
