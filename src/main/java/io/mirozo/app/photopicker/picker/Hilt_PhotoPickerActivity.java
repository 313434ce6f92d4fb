/*
 * Base activity that wires Hilt injection into the photo picker activity. The constructor
 * registers a context-available listener that calls inject. inject casts the generated component
 * to PhotoPickerInjector and passes this activity to it. The component manager is created lazily
 * and shared by generatedComponent, onCreate and inject. onCreate takes a saved-state holder from
 * that manager, and onDestroy clears the holder if one was set.
 */
package io.mirozo.app.photopicker.picker;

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

public abstract class Hilt_PhotoPickerActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Built on first use by componentManager with double-checked locking; volatile makes the
     * finished reference visible to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that repeated context-available callbacks inject the activity at most once.
     */
    private boolean injected = false;

    public Hilt_PhotoPickerActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set up only when the application exposes a generated component; otherwise
        // it stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras before
            // use.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, which receives the superclass
        // factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Setting the flag before the injector call keeps a second callback from injecting again.
        if (!injected) {
            injected = true;
            ((PhotoPickerInjector) generatedComponent()).injectPhotoPickerActivity(UnsafeCasts.<PhotoPickerActivity>unsafeCast(this));
        }
    }
}
