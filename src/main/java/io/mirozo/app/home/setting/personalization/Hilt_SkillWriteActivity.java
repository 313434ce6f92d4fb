/*
 * Sets up dependency injection for SkillWriteActivity. A listener registered in the constructor
 * performs field injection as soon as the activity's context is available. After super.onCreate,
 * the SavedStateHandleHolder is given the default ViewModel creation extras, and onDestroy clears
 * it. An ActivityComponentManager, created lazily, provides the component to generatedComponent
 * and inject.
 */
package io.mirozo.app.home.setting.personalization;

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

/**
 * Base for SkillWriteActivity. It builds the activity's dependency component and injects the activity once,
 * before onCreate runs.
 */
public abstract class Hilt_SkillWriteActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free null check in componentManager reads a fully published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_SkillWriteActivity() {
    super();
    // The listener has to exist before creation dispatches the context, so registration happens in
    // the constructor.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolder() {
    // The holder is linked only when the application holds a component; otherwise it remains null,
    // which is why onDestroy guards against null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder lacks extras; the activity's default creation extras let ViewModels
        // scoped to it obtain a SavedStateHandle.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Puts the component-backed factory in front of the default one, so ViewModels from the lazy
    // class-key map are injected and the rest use the default factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set ahead of the injector call, so repeat or nested calls skip injection; the
    // cast relies on the component implementing the injector interface.
    if (!injected) {
      injected = true;
      ((SkillWriteActivity_GeneratedInjector) generatedComponent()).injectSkillWriteActivity(UnsafeCasts.<SkillWriteActivity>unsafeCast(this));
    }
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
}
