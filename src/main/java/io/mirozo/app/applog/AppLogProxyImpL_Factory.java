/*
 * Dagger factory that builds an AppLogProxyImpL around an IUser supplied by an injected provider.
 */
package io.mirozo.app.applog;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.user.api.IUser;

public final class AppLogProxyImpL_Factory implements Factory<AppLogProxyImpL> {
  private final Provider<IUser> userServiceProvider;

  public AppLogProxyImpL_Factory(Provider<IUser> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static AppLogProxyImpL_Factory create(Provider<IUser> userServiceProvider) {
    return new AppLogProxyImpL_Factory(userServiceProvider);
  }

  public static AppLogProxyImpL newInstance(IUser userService) {
    return new AppLogProxyImpL(userService);
  }

  @Override
  public AppLogProxyImpL get() {
    // The provider is queried on every get. Each call therefore yields a new AppLogProxyImpL
    // wrapping whatever IUser the provider returns at that moment.
    return newInstance(userServiceProvider.get());
  }
}
