/*
 * Builds RecentDataRepository instances for dependency injection. The constructor and create only
 * store a provider of RustViewModel. Each get call fetches a RustViewModel from that provider and
 * passes it to newInstance, which calls the repository constructor.
 */
package io.mirozo.app.home.recent.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class RecentDataRepository_Factory implements Factory<RecentDataRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public RecentDataRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public RecentDataRepository get() {
    return newInstance(rustViewModelProvider.get());
  }

  public static RecentDataRepository_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new RecentDataRepository_Factory(rustViewModelProvider);
  }

  public static RecentDataRepository newInstance(RustViewModel rustViewModel) {
    return new RecentDataRepository(rustViewModel);
  }
}
