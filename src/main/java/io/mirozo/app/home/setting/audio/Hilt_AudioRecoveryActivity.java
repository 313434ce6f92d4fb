/*
 * Base activity that connects AudioRecoveryActivity to Hilt. Injection runs once, when the context
 * becomes available, through a lazily created ActivityComponentManager. A SavedStateHandleHolder
 * is fetched in onCreate and cleared in onDestroy. componentManager uses double-checked locking on
 * a volatile field, so concurrent callers share one manager.
 */
package io.mirozo.app.home.setting.audio;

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

public abstract class Hilt_AudioRecoveryActivity
extends BaseAppCompatActivity
implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully published
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set before injecting, so a second call to inject returns at once.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_AudioRecoveryActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener exists before the activity's context
        // becomes available.
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener(){

            @Override
            public void onContextAvailable(Context context) {
                Hilt_AudioRecoveryActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Without a GeneratedComponentManager application there is no component, so the holder
        // stays null and onDestroy skips clearing it.
        if (!(this.getApplication() instanceof GeneratedComponentManager)) return;
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // A valid holder is left as it is. An invalid one receives the activity's default view
        // model creation extras.
        if (!this.savedStateHandleHolder.isInvalid()) return;
        this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory, and the result becomes the
        // factory this activity uses for view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) return;
        this.injected = true;
        ((AudioRecoveryActivity_GeneratedInjector)this.generatedComponent()).injectAudioRecoveryActivity(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The holder is null when initSavedStateHandleHolder returned early or never ran.
        if (savedStateHandleHolder == null) return;
        savedStateHandleHolder.clear();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager != null) return this.componentManager;
        Object lock = this.componentManagerLock;
        synchronized (lock) {
            // The second check inside the lock stops two threads that both saw null from creating
            // separate managers.
            if (this.componentManager != null) return this.componentManager;
            this.componentManager = this.createComponentManager();
            return this.componentManager;
        }
    }
}
