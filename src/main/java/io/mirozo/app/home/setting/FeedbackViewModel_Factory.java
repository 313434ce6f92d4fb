/*
 * Creates FeedbackViewModel instances for Dagger. get() pulls a RustViewModel from the stored
 * provider and hands it to newInstance, which calls the constructor, so each get() builds a new
 * view model.
 */
package io.mirozo.app.home.setting;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public FeedbackViewModel_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // The provider is queried on every call; RustViewModel sharing depends on its scope.
    return newInstance(rustViewModelProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new FeedbackViewModel_Factory(rustViewModelProvider);
  }

  public static FeedbackViewModel newInstance(RustViewModel rustViewModel) {
    return new FeedbackViewModel(rustViewModel);
  }
}
