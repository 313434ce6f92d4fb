/*
 * Holds two Dagger modules: one binds ShareLongImageViewModel into the ViewModel map, and the
 * other adds a true entry under the same lazy class key.
 */
package io.mirozo.app.home.ui.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that bind {@link ShareLongImageViewModel} into the {@link ViewModel} map and
 * register its class key.
 */
public final class ShareLongImageViewModel_HiltModules {
  /**
   * This private constructor, like the ones in the nested modules, keeps the holder from being
   * instantiated.
   */
  private ShareLongImageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ShareLongImageViewModel.class)
    public abstract ViewModel binds(ShareLongImageViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareLongImageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
