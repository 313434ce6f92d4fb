/*
 * Sets the deep-link manager field on a `DeepLinkActivity`. `injectMembers` fetches a value from
 * the provider on every call. The static `create` and `injectDeepLinkManager` let callers build an
 * injector or set the field with a value they already hold.
 */
package io.mirozo.app.android.deeplink;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public DeepLinkActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new DeepLinkActivity_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // A fresh provider lookup per call; whether it returns a shared instance depends on the
    // provider's scope.
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectDeepLinkManager(DeepLinkActivity instance,
      DeepLinkManager deepLinkManager) {
    // A direct field write, so the field must not be private in DeepLinkActivity.
    instance.deepLinkManager = deepLinkManager;
  }
}
