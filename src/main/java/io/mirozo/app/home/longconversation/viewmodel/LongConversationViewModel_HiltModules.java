/*
 * Holds two Dagger modules that both use LongConversationViewModel's class as a lazy map key.
 * KeyModule puts a true marker into a Boolean map, and BindsModule puts the injected view model
 * into a ViewModel map, so the two entries line up under the same key.
 */
package io.mirozo.app.home.longconversation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LongConversationViewModel_HiltModules {
  private LongConversationViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LongConversationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LongConversationViewModel.class)
    public abstract ViewModel binds(LongConversationViewModel vm);
  }
}
