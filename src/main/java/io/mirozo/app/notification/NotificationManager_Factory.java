/*
 * Builds NotificationManager objects for Dagger: the factory keeps a DeepLinkManager provider, and
 * each get pulls a dependency from it and hands it to newInstance. The static create and
 * newInstance let callers build the factory or the manager directly.
 */
package io.mirozo.app.notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public NotificationManager_Factory(Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public NotificationManager get() {
    // Each call asks the provider again, so whether managers share one DeepLinkManager depends on
    // that provider's scope.
    return newInstance(deepLinkManagerProvider.get());
  }

  public static NotificationManager_Factory create(
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new NotificationManager_Factory(deepLinkManagerProvider);
  }

  public static NotificationManager newInstance(DeepLinkManager deepLinkManager) {
    return new NotificationManager(deepLinkManager);
  }
}
