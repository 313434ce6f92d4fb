/*
 * Base activity that joins FileShareImagePreviewActivity to Hilt. A context-available listener
 * registered in the constructor performs field injection once, through a component from a lazily
 * built ActivityComponentManager. onCreate attaches the saved-state holder that Hilt view models
 * read, and onDestroy clears it. The default view model factory is wrapped so Hilt-bound view
 * models come from the component.
 */
package io.mirozo.app.home.filelist;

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

public abstract class Hilt_FileShareImagePreviewActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked first read in componentManager never sees a half-built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read and written in inject without any lock.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_FileShareImagePreviewActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered at construction so it is already attached when the activity gets its context,
        // and injection therefore finishes before subclass code in onCreate runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FileShareImagePreviewActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped when the application is not a Hilt GeneratedComponentManager, which leaves the
        // holder null for onDestroy to skip.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Only an invalid holder is given this activity's default view model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform's default factory becomes the base that Hilt's activity factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Repeat calls do nothing. The flag is set before the injector call, so a failed injection
        // is not attempted again.
        if (!this.injected) {
            this.injected = true;
            ((FileShareImagePreviewActivityInjector) generatedComponent()).injectFileShareImagePreviewActivity((FileShareImagePreviewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point injection has already been done through the
        // context listener.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The holder is null if onCreate never ran or the application was not a
        // GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers, and the outer check keeps later calls off the lock.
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
