/*
 * Base activity that connects BrowserUseCookieActivity to Hilt dependency injection. The
 * constructor registers a context-available listener, so inject() runs during the superclass
 * onCreate. inject() casts the lazily built ActivityComponentManager's component to
 * BrowserUseCookieActivity_GeneratedInjector to fill the activity's fields. After that, onCreate
 * takes the SavedStateHandleHolder from the same manager, and onDestroy clears it. The default
 * ViewModel factory is wrapped so that Hilt-bound ViewModels are built through the component.
 */
package io.mirozo.app.home.setting.browseruse;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.base.activity.BaseAppCompatActivity;

public abstract class Hilt_BrowserUseCookieActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager(). It is volatile so the double-checked locking hands
   * other threads a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that the component fills this activity's fields at most once, even if the
   * context listener fires again.
   */
  private boolean injected = false;

  /**
   * Stays null unless the application is a GeneratedComponentManager, which is why onDestroy
   * checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_BrowserUseCookieActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this callback from its onCreate, before the subclass onCreate
    // body runs, so fields are set before that code uses them.
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      }
    );
  }

  private void initSavedStateHandleHolder() {
    // Only an application that is a GeneratedComponentManager has a component to take the holder
    // from. Otherwise the holder is left null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // An invalid holder is given the default creation extras so that SavedStateHandle-backed
      // ViewModels can still be created.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking once the manager exists. The second check, under the lock,
    // stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Public and not final, so a subclass can supply another manager. The double-checked locking
   * calls it at most once.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-bound ViewModels come from the component, and other ViewModels fall back to the
    // superclass factory passed in here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call to inject() during injection returns at
      // once.
      injected = true;
      ((BrowserUseCookieActivity_GeneratedInjector) generatedComponent()).injectBrowserUseCookieActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context callback has already injected the
    // activity.
    initSavedStateHandleHolder();
  }

  @CallSuper
  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the application is not a GeneratedComponentManager, so clear() is
    // skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
