/*
 * Dagger factory that builds a ShareLongImageViewModel from a RustViewModel provider.
 */
package io.mirozo.app.home.ui.share;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class ShareLongImageViewModel_Factory implements Factory<ShareLongImageViewModel> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public ShareLongImageViewModel_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public ShareLongImageViewModel get() {
    // The provider is queried on every call, so each get yields a new view model built with
    // whatever RustViewModel the provider returns at that moment.
    return newInstance(rustViewModelProvider.get());
  }

  public static ShareLongImageViewModel_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new ShareLongImageViewModel_Factory(rustViewModelProvider);
  }

  /**
   * Builds a view model directly from an existing instance, without going through the provider.
   */
  public static ShareLongImageViewModel newInstance(RustViewModel rustViewModel) {
    return new ShareLongImageViewModel(rustViewModel);
  }
}
