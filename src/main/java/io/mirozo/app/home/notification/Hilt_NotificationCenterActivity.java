/*
 * Wires Hilt into NotificationCenterActivity. The constructor registers a listener so that inject
 * runs once the context becomes available. inject asks the lazily created component manager for
 * the generated component and has it inject the activity. onCreate then prepares the saved-state
 * holder and onDestroy clears it, while the view model factory is wrapped by Hilt's activity
 * factory.
 */
package io.mirozo.app.home.notification;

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

public abstract class Hilt_NotificationCenterActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked read in componentManager sees a fully built manager
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so that a second call does nothing.
     */
    private boolean injected = false;
    /**
     * Stays null unless the Application is a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_NotificationCenterActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener is added in the constructor, before onCreate, so it is already registered
        // when context availability is dispatched.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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

    public void inject() {
        // The cast assumes the running instance is a NotificationCenterActivity and that its
        // generated component implements NotificationCenterComponent.
        if (!injected) {
            injected = true;
            ((NotificationCenterComponent) this.generatedComponent()).injectNotificationCenterActivity(
                    UnsafeCasts.<NotificationCenterActivity>unsafeCast(this));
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
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
