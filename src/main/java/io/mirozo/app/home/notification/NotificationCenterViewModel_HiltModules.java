/*
 * Registers NotificationCenterViewModel in two Dagger map bindings that share one lazy class key.
 * BindsModule binds the class as a ViewModel, and KeyModule maps the key to true.
 */
package io.mirozo.app.home.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationCenterViewModel_HiltModules {
  private NotificationCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationCenterViewModel.class)
    public abstract ViewModel binds(NotificationCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * NotificationCenterKeyProvideFactory returns this same constant, boxed.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NotificationCenterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
