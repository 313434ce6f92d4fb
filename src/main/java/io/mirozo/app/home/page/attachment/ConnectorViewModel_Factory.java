/*
 * A Dagger factory that builds a ConnectorViewModel from a RustViewModel provider.
 */
package io.mirozo.app.home.page.attachment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class ConnectorViewModel_Factory implements Factory<ConnectorViewModel> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public ConnectorViewModel_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public ConnectorViewModel get() {
    // Asks the provider for a RustViewModel on each get(), so every call builds a new view model
    // around whatever instance the provider returns.
    return newInstance(rustViewModelProvider.get());
  }

  public static ConnectorViewModel_Factory create(Provider<RustViewModel> rustViewModelProvider) {
    return new ConnectorViewModel_Factory(rustViewModelProvider);
  }

  public static ConnectorViewModel newInstance(RustViewModel rustViewModel) {
    return new ConnectorViewModel(rustViewModel);
  }
}
