/*
 * Base activity that connects SubscriptionActivity to Hilt injection. The constructor registers a
 * context-available listener, so inject() runs once, as soon as a context exists. inject() gets
 * the activity component from a lazily created ActivityComponentManager and passes the activity to
 * SubscriptionActivity_GeneratedInjector. onCreate then takes the component's
 * SavedStateHandleHolder and gives it default view-model creation extras if it is invalid;
 * onDestroy clears it. The default ViewModel factory is wrapped so that view models come through
 * Hilt's activity factory.
 */
package io.mirozo.app.billing.ui;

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

public abstract class Hilt_SubscriptionActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {

    /**
     * Set only in onCreate and only when the application holds a component manager, so it can
     * still be null at onDestroy.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one run even if the context-available callback fires again.
     */
    private boolean injected = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied to a local and null-checked because the holder is never set when the application
        // is not a GeneratedComponentManager.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public Hilt_SubscriptionActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener is registered in the constructor so injection finishes during
        // super.onCreate, before any subclass code in onCreate reads injected fields.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_SubscriptionActivity.this.inject();
            }
        });
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector runs, so a repeated call skips injection even if the
        // first one is still in progress.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SubscriptionActivity_GeneratedInjector) generatedComponent()).injectSubscriptionActivity((SubscriptionActivity) UnsafeCasts.<SubscriptionActivity>unsafeCast(this));
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first: it triggers the context-available listener and thus
        // injection, and only after that is the component manager consulted here.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder has no creation extras yet; giving it the activity's default
            // extras lets SavedStateHandle-backed view models be created.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, so later
        // calls read the volatile field without locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Public and non-final so that a subclass can supply its own component manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
