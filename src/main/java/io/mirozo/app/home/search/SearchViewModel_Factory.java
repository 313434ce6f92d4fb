package io.mirozo.app.home.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates SearchViewModel instances for Dagger, taking a SearchRepository from the stored provider
 * on each get() and passing it to newInstance, which calls the constructor.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // One provider call per get(); repository reuse depends on that provider's scope.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_Factory(searchRepositoryProvider);
  }

  /**
   * Lets callers with a SearchRepository in hand build the view model directly.
   */
  public static SearchViewModel newInstance(SearchRepository searchRepository) {
    return new SearchViewModel(searchRepository);
  }
}
