/*
 * Supplies NotificationCenterRepository instances to Dagger: on each get call the stored provider
 * is asked for a RustViewModel, and that value is passed straight to the repository constructor.
 */
package io.mirozo.app.home.notification.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class NotificationCenterRepository_Factory implements Factory<NotificationCenterRepository> {
  /**
   * Asked once for every get call, so whether repositories share one RustViewModel is up to this
   * provider and not to the factory.
   */
  private final Provider<RustViewModel> rustViewModelProvider;

  public NotificationCenterRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public NotificationCenterRepository get() {
    return newInstance(rustViewModelProvider.get());
  }

  public static NotificationCenterRepository_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new NotificationCenterRepository_Factory(rustViewModelProvider);
  }

  public static NotificationCenterRepository newInstance(RustViewModel rustViewModel) {
    return new NotificationCenterRepository(rustViewModel);
  }
}
