/*
 * Registers MemoTaskViewModel in two Dagger map bindings under the same lazy class key.
 * BindsModule maps the class as a ViewModel, and KeyModule maps the key to true.
 */
package io.mirozo.app.home.notes.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemoTaskViewModel_HiltModules {
  private MemoTaskViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemoTaskViewModel.class)
    public abstract ViewModel binds(MemoTaskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the value tells nothing beyond the presence of its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MemoTaskViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
