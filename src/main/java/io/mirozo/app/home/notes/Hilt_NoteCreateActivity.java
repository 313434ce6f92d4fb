/*
 * Hilt base class for NoteCreateActivity. It injects the activity once its context is ready, wraps
 * the default view model factory with Hilt's activity factory, and builds a single
 * ActivityComponentManager on first use for injection and saved-state work. onCreate obtains the
 * SavedStateHandleHolder only when the application is a GeneratedComponentManager, and onDestroy
 * clears it.
 */
package io.mirozo.app.home.notes;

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

public abstract class Hilt_NoteCreateActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so other threads see a fully constructed manager after the double-checked locking
     * in componentManager().
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the component injects this activity only once, however often inject() is called.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_NoteCreateActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered from the constructor so injection is triggered when the context becomes
        // available, not by subclass code.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NoteCreateActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Only an invalid holder receives this activity's default view model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // May be null, because it is never set when the application is not a
        // GeneratedComponentManager.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: reads skip the lock after creation, and the inner check prevents
        // a second manager when two threads race past the outer one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Set first so any nested call made during injection finds it true and returns.
            this.injected = true;
            ((NoteCreateActivity_GeneratedInjector) generatedComponent()).injectNoteCreateActivity((NoteCreateActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
