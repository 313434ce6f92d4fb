/*
 * Base activity that wires Hilt injection into LongConversationActivity. The constructor registers
 * a context-available listener, so inject runs when the activity reports a context. inject takes
 * the component from a lazily built ActivityComponentManager and casts it to the injector
 * interface. onCreate then fetches the SavedStateHandleHolder when the application holds a
 * component, and onDestroy clears it. The default view-model factory is passed through
 * DefaultViewModelFactories.
 */
package io.mirozo.app.home.longconversation;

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

public abstract class Hilt_LongConversationActivity extends BaseAppCompatActivity
    implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards inject, so repeated context-available callbacks never inject twice.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_LongConversationActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    Hilt_LongConversationActivity.this.inject();
                }
            });
    }

    private void initSavedStateHandleHolder() {
        // Only an application that holds a component yields a holder; otherwise the field stays
        // null and onDestroy skips clearing it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given the activity's default view-model creation extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Called at most once, from componentManager under the lock; being public and non-final, a
     * subclass can override it to supply another manager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The casts assume the component implements LongConversationActivity_GeneratedInjector
            // and this object is a LongConversationActivity; otherwise a ClassCastException
            // follows.
            Object component = this.generatedComponent();
            ((LongConversationActivity_GeneratedInjector)component).injectLongConversationActivity(
                ((LongConversationActivity)UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the holder is set up only once the base activity has
        // created.
        this.initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each building a manager.
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
