/*
 * Connects ServiceNotAvailableActivity to Hilt. The constructor registers a context-available
 * listener that injects members once. The component manager is created lazily and shared through
 * double-checked locking. onCreate sets up a SavedStateHandleHolder after super.onCreate, and
 * onDestroy clears it. inject casts the component to ServiceNotAvailableInjector and casts this to
 * ServiceNotAvailableActivity, so only that subclass can be injected.
 */
package io.mirozo.app.assemble.rust;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.activity.BaseComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ServiceNotAvailableActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    /**
     * The field is volatile so that the unlocked first read in componentManager sees a fully built
     * manager that another thread published.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards against a second injection if the context-available callback runs more than once. It
     * is not synchronized.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ServiceNotAvailableActivity() {
        _initHiltInternal();
    }

    private final void _initHiltInternal() {
        // The injection is registered in the constructor, so it runs as soon as a Context is
        // attached, without waiting for subclass code.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ServiceNotAvailableActivity.this.inject();
            }
        });
    }

    private final void initSavedStateHandleHolder() {
        // The holder is set only when the application hosts a component. Otherwise the field stays
        // null, and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are supplied only when the holder is invalid, so an already valid holder
            // keeps the extras it has.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * This factory is public and not final, so a subclass can supply a different manager. It is
     * called at most once, under the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models with Hilt bindings are resolved through
        // the activity component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ServiceNotAvailableInjector) generatedComponent()).injectServiceNotAvailableActivity((ServiceNotAvailableActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the activity's default creation extras are available to the
        // holder.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
