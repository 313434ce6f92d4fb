/*
 * Hilt modules that register TemplateViewModel in map multibindings keyed lazily by its class.
 */
package io.mirozo.app.home.task.templates;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TemplateViewModel_HiltModules {
  private TemplateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the TemplateViewModel as a ViewModel entry, so a class-keyed ViewModel map can supply
     * it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TemplateViewModel.class)
    public abstract ViewModel binds(TemplateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the same class key in a Boolean map, marking the class without building the
     * view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TemplateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
