/*
 * Registers AssistantViewModel with Hilt's view-model maps. BindsModule puts the view model into a
 * map of ViewModel bindings, and KeyModule adds a true entry to a second map. Both maps use the
 * same lazy class key, so the two entries line up.
 */
package io.mirozo.app.assistant.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssistantViewModel_HiltModules {
  private AssistantViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        AssistantViewModel.class
    )
    public abstract ViewModel binds(AssistantViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks AssistantViewModel as present in the key map. The class key is
     * lazy, so the class is not loaded just to build the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        AssistantViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}
