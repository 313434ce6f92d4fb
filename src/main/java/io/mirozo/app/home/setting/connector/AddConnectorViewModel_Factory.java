/*
 * Creates AddConnectorViewModel instances for Dagger. get() takes a RustViewModel from the held
 * provider and passes it to the constructor through newInstance.
 */
package io.mirozo.app.home.setting.connector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class AddConnectorViewModel_Factory implements Factory<AddConnectorViewModel> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public AddConnectorViewModel_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public AddConnectorViewModel get() {
    // Queries the provider on every call, so each get() yields a new ViewModel.
    return newInstance(rustViewModelProvider.get());
  }

  public static AddConnectorViewModel_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new AddConnectorViewModel_Factory(rustViewModelProvider);
  }

  public static AddConnectorViewModel newInstance(RustViewModel rustViewModel) {
    return new AddConnectorViewModel(rustViewModel);
  }
}
