/*
 * Dagger factory for CreditsRepository. get() asks the RustViewModel provider for an instance and
 * passes it to newInstance, which calls the constructor.
 */
package io.mirozo.app.home.credits.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class CreditsRepository_Factory implements Factory<CreditsRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public CreditsRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public CreditsRepository get() {
    // Queries the provider on every call, so each get() builds a new repository around whatever
    // RustViewModel the provider returns.
    return newInstance(rustViewModelProvider.get());
  }

  public static CreditsRepository_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new CreditsRepository_Factory(rustViewModelProvider);
  }

  public static CreditsRepository newInstance(RustViewModel rustViewModel) {
    return new CreditsRepository(rustViewModel);
  }
}
