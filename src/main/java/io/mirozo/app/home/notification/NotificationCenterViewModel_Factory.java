/*
 * Builds NotificationCenterViewModel instances for Dagger from a NotificationCenterRepository
 * provider. Every get call asks the provider for a repository and passes it to newInstance, which
 * builds a new view model. create only stores the provider, so no repository is requested until
 * the first get.
 */
package io.mirozo.app.home.notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.notification.data.NotificationCenterRepository;

public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  private final Provider<NotificationCenterRepository> repositoryProvider;

  public NotificationCenterViewModel_Factory(
      Provider<NotificationCenterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationCenterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NotificationCenterViewModel_Factory create(
      Provider<NotificationCenterRepository> repositoryProvider) {
    return new NotificationCenterViewModel_Factory(repositoryProvider);
  }

  public static NotificationCenterViewModel newInstance(
      NotificationCenterRepository repository) {
    return new NotificationCenterViewModel(repository);
  }
}
