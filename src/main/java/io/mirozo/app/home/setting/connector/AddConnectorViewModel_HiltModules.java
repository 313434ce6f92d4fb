/*
 * Registers AddConnectorViewModel in Hilt's ViewModel maps. BindsModule adds the class to the
 * ViewModel bindings, and KeyModule adds a true marker under the same class key.
 */
package io.mirozo.app.home.setting.connector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddConnectorViewModel_HiltModules {
  private AddConnectorViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddConnectorViewModel.class)
    public abstract ViewModel binds(AddConnectorViewModel viewmodel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddConnectorViewModel.class)
    public static boolean provide() {
      // The value is only a marker, since the lazy class key carries the meaning.
      return true;
    }
  }
}
