/*
 * Holds two Dagger modules for SearchViewModel, each keyed by its class through LazyClassKey.
 * BindsModule puts the view model into a map of ViewModels; KeyModule puts a constant true under
 * the same key.
 */
package io.mirozo.app.home.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchViewModel_HiltModules {
  /**
   * Private constructor; only the nested modules are used.
   */
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchViewModel.class)
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchViewModel.class)
    public static boolean provide() {
      // The value never varies, so only the key's presence tells entries apart.
      return true;
    }
  }
}
