/*
 * Creates SearchRepository instances for Dagger. get() pulls a RustViewModel from the stored
 * provider and passes it to newInstance, which calls the constructor, so every get() builds a new
 * repository.
 */
package io.mirozo.app.home.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public SearchRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public SearchRepository get() {
    // The provider is asked on each call; sharing of the RustViewModel depends on its scope.
    return newInstance(rustViewModelProvider.get());
  }

  public static SearchRepository_Factory create(Provider<RustViewModel> rustViewModelProvider) {
    return new SearchRepository_Factory(rustViewModelProvider);
  }

  public static SearchRepository newInstance(RustViewModel rustViewModel) {
    return new SearchRepository(rustViewModel);
  }
}
