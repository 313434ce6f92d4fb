/*
 * Keeps one shared SearchViewModelKeyFactory, created when the JVM first initializes this holder
 * class.
 */
package io.mirozo.app.home.search;

final class SearchViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
  static final SearchViewModelKeyFactory INSTANCE = new SearchViewModelKeyFactory();

  private SearchViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
  }
}
