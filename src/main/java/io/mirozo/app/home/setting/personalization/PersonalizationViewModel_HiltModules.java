/*
 * Dagger modules that register PersonalizationViewModel with Hilt. BindsModule puts the view model
 * into the ViewModel map, and KeyModule adds an entry under the same lazy class key.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PersonalizationViewModel_HiltModules {
  private PersonalizationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers PersonalizationViewModel in the ViewModel map under its class key, so Hilt's ViewModel
     * factory can build it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PersonalizationViewModel.class)
    public abstract ViewModel binds(PersonalizationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This entry's key lists PersonalizationViewModel among Hilt's view model keys; the boolean
     * itself carries no data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PersonalizationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
