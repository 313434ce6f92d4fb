/*
 * Registers SkillsViewModel in two Dagger maps under the same lazy class key. BindsModule maps the
 * key to the SkillsViewModel itself as a ViewModel, and KeyModule maps it to true.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkillsViewModel_HiltModules {
  private SkillsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SkillsViewModel.class)
    public abstract ViewModel binds(SkillsViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkillsViewModel.class)
    public static boolean provide() {
      return true
      ;
    }
  }
}
