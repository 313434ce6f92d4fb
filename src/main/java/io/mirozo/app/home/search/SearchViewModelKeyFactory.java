/*
 * Returns KeyModule's constant marker, true, boxed, on each get().
 */
package io.mirozo.app.home.search;

import dagger.internal.Factory;

public final class SearchViewModelKeyFactory implements Factory<Object> {
  @Override
  public Object get() {
    return SearchViewModel_HiltModules.KeyModule.provide();
  }
}
