/*
 * Connects DeepLinkActivity to dependency injection on top of the app-compat base. The constructor
 * adds a listener that injects the activity once a context exists. `componentManager` builds its
 * manager lazily under a lock. `onCreate` sets up the saved-state holder, and `onDestroy` clears
 * it. The default ViewModel factory is wrapped by Hilt.
 */
package io.mirozo.app.android.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeepLinkActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile lets the first unlocked null check in componentManager safely observe a manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_DeepLinkActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor cannot inject directly because no context is attached yet; this listener
    // defers it.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // When the application is not backed by a generated component, the holder remains null and
    // onDestroy's null check skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are only supplied to an invalid holder, leaving a valid one untouched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so concurrent first callers end up sharing one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    // Once the flag is set, later calls return immediately, so members are injected once.
    if (!injected) {
      injected = true;
      DeepLinkActivityComponent injectable = (DeepLinkActivityComponent) generatedComponent();
      DeepLinkActivity castedInjectable = UnsafeCasts.<DeepLinkActivity>unsafeCast(this);
      injectable.injectDeepLinkActivity(castedInjectable);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's wrapper around the base factory, keeping the base factory as fallback for
    // ViewModels Hilt does not create.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
