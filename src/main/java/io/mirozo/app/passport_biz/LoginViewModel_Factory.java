/*
 * Dagger factory for LoginViewModel, which needs no dependencies: create hands out the single
 * factory kept in InstanceHolder, and get or newInstance build a new view model on each call.
 */
package io.mirozo.app.passport_biz;

import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  @Override
  public LoginViewModel get() {
    return newInstance();
  }

  public static LoginViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginViewModel newInstance() {
    return new LoginViewModel();
  }

  public static final class InstanceHolder {
    static final LoginViewModel_Factory INSTANCE = new LoginViewModel_Factory();

    private InstanceHolder() {}
  }
}
