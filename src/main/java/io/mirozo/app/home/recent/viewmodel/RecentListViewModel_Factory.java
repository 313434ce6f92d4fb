/*
 * Supplies RecentListViewModel instances to dependency injection from five providers: a
 * RecentDataRepository, an AppUpdateManager, an IUser, a NotificationCenterRepository and a
 * RustViewModel. The constructor and create only store the providers, so no dependency is resolved
 * until get runs. Each get call asks all five providers in turn and hands the results to
 * newInstance, which calls the view model constructor directly.
 */
package io.mirozo.app.home.recent.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.notification.data.NotificationCenterRepository;
import io.mirozo.app.home.recent.data.RecentDataRepository;
import io.mirozo.app.home.update.AppUpdateManager;
import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.user.api.IUser;

public final class RecentListViewModel_Factory implements Factory<RecentListViewModel> {
  private final Provider<RecentDataRepository> recentDataRepositoryProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<IUser> iUserProvider;

  private final Provider<NotificationCenterRepository> notificationRepositoryProvider;

  private final Provider<RustViewModel> rustViewModelProvider;

  public RecentListViewModel_Factory(Provider<RecentDataRepository> recentDataRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<IUser> iUserProvider,
      Provider<NotificationCenterRepository> notificationRepositoryProvider,
      Provider<RustViewModel> rustViewModelProvider) {
    this.recentDataRepositoryProvider = recentDataRepositoryProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.iUserProvider = iUserProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public RecentListViewModel get() {
    // Providers are queried in constructor-argument order on every call, so two get calls build
    // two separate view models even if the providers return the same dependencies.
    return newInstance(recentDataRepositoryProvider.get(), appUpdateManagerProvider.get(), iUserProvider.get(), notificationRepositoryProvider.get(), rustViewModelProvider.get());
  }

  public static RecentListViewModel_Factory create(
      Provider<RecentDataRepository> recentDataRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<IUser> iUserProvider,
      Provider<NotificationCenterRepository> notificationRepositoryProvider,
      Provider<RustViewModel> rustViewModelProvider) {
    return new RecentListViewModel_Factory(recentDataRepositoryProvider, appUpdateManagerProvider, iUserProvider, notificationRepositoryProvider, rustViewModelProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model without providers;
   * the argument order must match the RecentListViewModel constructor.
   */
  public static RecentListViewModel newInstance(RecentDataRepository recentDataRepository,
      AppUpdateManager appUpdateManager, IUser iUser,
      NotificationCenterRepository notificationRepository, RustViewModel rustViewModel) {
    return new RecentListViewModel(recentDataRepository, appUpdateManager, iUser, notificationRepository, rustViewModel);
  }
}
