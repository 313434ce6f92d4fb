/*
 * Fills three fields of SettingFragment from Dagger providers: an IUser, an IDeviceIdService and
 * an AppDebuggerApi. injectMembers pulls one value from each provider and passes it to a static
 * setter, which writes the field directly, so those fields must stay visible from this package.
 * Callers can also use the static setters to set one field with a value already in hand.
 */
package io.mirozo.app.home.setting;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.appdebugger.api.AppDebuggerApi;
import io.mirozo.app.device.IDeviceIdService;
import io.mirozo.app.user.api.IUser;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<IUser> iUserProvider;

  private final Provider<IDeviceIdService> deviceIdServiceProvider;

  private final Provider<AppDebuggerApi> appDebuggerApiProvider;

  public SettingFragment_MembersInjector(Provider<IUser> iUserProvider,
      Provider<IDeviceIdService> deviceIdServiceProvider,
      Provider<AppDebuggerApi> appDebuggerApiProvider) {
    this.iUserProvider = iUserProvider;
    this.deviceIdServiceProvider = deviceIdServiceProvider;
    this.appDebuggerApiProvider = appDebuggerApiProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<IUser> iUserProvider,
      Provider<IDeviceIdService> deviceIdServiceProvider,
      Provider<AppDebuggerApi> appDebuggerApiProvider) {
    return new SettingFragment_MembersInjector(iUserProvider, deviceIdServiceProvider, appDebuggerApiProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Values are fetched on every call in this order; if a provider throws, earlier fields are
    // already set and later ones are left untouched.
    injectIUser(instance, iUserProvider.get());
    injectDeviceIdService(instance, deviceIdServiceProvider.get());
    injectAppDebuggerApi(instance, appDebuggerApiProvider.get());
  }

  public static void injectIUser(SettingFragment instance, IUser iUser) {
    instance.iUser = iUser;
  }

  public static void injectDeviceIdService(SettingFragment instance,
      IDeviceIdService deviceIdService) {
    instance.deviceIdService = deviceIdService;
  }

  public static void injectAppDebuggerApi(SettingFragment instance,
      AppDebuggerApi appDebuggerApi) {
    instance.appDebuggerApi = appDebuggerApi;
  }
}
