/*
 * Registers ConnectorViewModel with Hilt through two Dagger map modules: one is keyed by class and
 * holds a boolean marker, and the other binds the instance as a ViewModel.
 */
package io.mirozo.app.home.page.attachment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectorViewModel_HiltModules {
  private ConnectorViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConnectorViewModel.class)
    public static boolean provide() {
      // The value only marks presence in the key map and is always true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConnectorViewModel.class)
    public abstract ViewModel binds(ConnectorViewModel vm);
  }
}
