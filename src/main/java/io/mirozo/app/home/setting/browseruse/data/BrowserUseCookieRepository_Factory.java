/*
 * Builds BrowserUseCookieRepository instances for Dagger. get() takes a RustViewModel from the
 * held provider and hands it to newInstance.
 */
package io.mirozo.app.home.setting.browseruse.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class BrowserUseCookieRepository_Factory implements Factory<BrowserUseCookieRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public BrowserUseCookieRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public BrowserUseCookieRepository get() {
    // Queries the provider on every call, so whether the same RustViewModel is reused depends on
    // how it is bound.
    return newInstance(rustViewModelProvider.get());
  }

  public static BrowserUseCookieRepository_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new BrowserUseCookieRepository_Factory(rustViewModelProvider);
  }

  public static BrowserUseCookieRepository newInstance(RustViewModel rustViewModel) {
    return new BrowserUseCookieRepository(rustViewModel);
  }
}
