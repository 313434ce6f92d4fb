/*
 * Supplies the app-wide dependency component and injects the application into itself. The
 * component manager holds a supplier that builds the singleton component with this application as
 * its context module, and `generatedComponent` reads through that manager. `onCreate` injects
 * before calling super.
 */
package io.mirozo.app.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that builds the singleton component and injects MiroZoApplication on create.
 */
public abstract class Hilt_MiroZoApplication extends Application implements
    GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // Passes this application as context so bindings that need a Context get it.
          return DaggerMiroZoApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_MiroZoApplication.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  private boolean injected = false;

  public void hiltInternalInject() {
    // The flag makes later calls no-ops, so fields are written once even if a subclass calls this
    // again.
    if (!injected) {
      injected = true;
      ((MiroZoApplicationComponent) generatedComponent()).injectMiroZoApplication(UnsafeCasts.<MiroZoApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means a subclass's fields are already set when its own
    // onCreate continues after its super call.
    hiltInternalInject();
    super.onCreate();
  }
}
