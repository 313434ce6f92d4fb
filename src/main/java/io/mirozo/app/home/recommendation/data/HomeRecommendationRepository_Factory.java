/*
 * Builds HomeRecommendationRepository instances for Dagger from a RustViewModel provider. get()
 * fetches a RustViewModel and hands it to newInstance, which calls the constructor, so each get()
 * yields a new repository.
 */
package io.mirozo.app.home.recommendation.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class HomeRecommendationRepository_Factory implements Factory<HomeRecommendationRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public HomeRecommendationRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public HomeRecommendationRepository get() {
    // The provider is queried on every call, so whether repositories share one RustViewModel
    // depends on that provider's scope.
    return newInstance(rustViewModelProvider.get());
  }

  public static HomeRecommendationRepository_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new HomeRecommendationRepository_Factory(rustViewModelProvider);
  }

  /**
   * Static path for callers that already hold a RustViewModel and need no provider.
   */
  public static HomeRecommendationRepository newInstance(RustViewModel rustViewModel) {
    return new HomeRecommendationRepository(rustViewModel);
  }
}
