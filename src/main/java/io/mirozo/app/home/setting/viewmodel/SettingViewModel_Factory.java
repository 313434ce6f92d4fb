/*
 * Builds SettingViewModel for Dagger from three providers. create stores them, and each get call
 * reads one value from every provider and passes the three to newInstance, which calls the
 * constructor directly. newInstance can also be called without any providers.
 */
package io.mirozo.app.home.setting.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.update.AppUpdateManager;
import io.mirozo.app.passport_api.IPassportGlobalApi;
import io.mirozo.app.user.api.IUser;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<IUser> iUserProvider;

  private final Provider<IPassportGlobalApi> passportGlobalApiProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public SettingViewModel_Factory(Provider<IUser> iUserProvider,
      Provider<IPassportGlobalApi> passportGlobalApiProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.iUserProvider = iUserProvider;
    this.passportGlobalApiProvider = passportGlobalApiProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public SettingViewModel get() {
    // Arguments are evaluated left to right, so the user provider is read before the passport and
    // update-manager providers. Each call constructs a new SettingViewModel.
    return newInstance(iUserProvider.get(), passportGlobalApiProvider.get(), appUpdateManagerProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get.
   */
  public static SettingViewModel_Factory create(Provider<IUser> iUserProvider,
      Provider<IPassportGlobalApi> passportGlobalApiProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new SettingViewModel_Factory(iUserProvider, passportGlobalApiProvider, appUpdateManagerProvider);
  }

  public static SettingViewModel newInstance(IUser iUser, IPassportGlobalApi passportGlobalApi,
      AppUpdateManager appUpdateManager) {
    return new SettingViewModel(iUser, passportGlobalApi, appUpdateManager);
  }
}
