/*
 * Holds two Dagger modules that register CreditsViewModel under the same lazy class key, one in a
 * map of ViewModel bindings and one in a map of Boolean values.
 */
package io.mirozo.app.home.credits.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditsViewModel_HiltModules {
  /**
   * The private constructor keeps this class a plain container for the two modules.
   */
  private CreditsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CreditsViewModel.class)
    public abstract ViewModel binds(CreditsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CreditsViewModel.class)
    public static boolean provide() {
      // Every lookup under this key yields true.
      return true;
    }
  }
}
