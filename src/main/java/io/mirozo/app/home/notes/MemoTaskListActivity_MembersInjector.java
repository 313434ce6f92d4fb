/*
 * Dagger members injector that fills the deepLinkManager field of MemoTaskListActivity.
 * injectMembers asks the provider for a value on each call and passes it to the static setter,
 * which other injectors can also call directly.
 */
package io.mirozo.app.home.notes;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.deeplink.DeepLinkManager;

public final class MemoTaskListActivity_MembersInjector implements MembersInjector<MemoTaskListActivity> {
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  public MemoTaskListActivity_MembersInjector(Provider<DeepLinkManager> deepLinkManagerProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<MemoTaskListActivity> create(
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new MemoTaskListActivity_MembersInjector(deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(MemoTaskListActivity instance) {
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectDeepLinkManager(MemoTaskListActivity instance,
      DeepLinkManager deepLinkManager) {
    // Writes the field directly, so the field must be non-private and assignable from this
    // package.
    instance.deepLinkManager = deepLinkManager;
  }
}
