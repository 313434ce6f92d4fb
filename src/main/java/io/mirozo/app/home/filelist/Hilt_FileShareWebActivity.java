/*
 * Base activity that joins FileShareWebActivity, an AxonWebActivity subclass, to Hilt. Injection
 * happens once, from a context-available listener added in the constructor, and uses a component
 * taken from a lazily created ActivityComponentManager. onCreate attaches the saved-state holder
 * used by Hilt view models, onDestroy clears it, and the default view model factory is wrapped by
 * Hilt's.
 */
package io.mirozo.app.home.filelist;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.mirozo.app.webcontainer.AxonWebActivity;

public abstract class Hilt_FileShareWebActivity extends AxonWebActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a thread taking the unlocked path in componentManager sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Plain field that inject reads and writes without the lock.
     */
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_FileShareWebActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Attached in the constructor so it is present when the context arrives, which makes
        // injection finish before subclass onCreate code.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FileShareWebActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a Hilt GeneratedComponentManager this block is skipped, so
        // the holder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Only an invalid holder gets this activity's default view model creation extras.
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
        // Hilt's activity factory wraps the default factory inherited from AxonWebActivity's
        // chain.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guards against a second injection. The flag is set first, so an injector that throws is
        // not run again.
        if (!this.injected) {
            this.injected = true;
            ((FileShareWebActivityInjector) generatedComponent()).injectFileShareWebActivity((FileShareWebActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // super.onCreate comes first, and by then the context listener has already injected this
        // activity.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate did not reach initSavedStateHandleHolder or the application lacks a
        // generated component.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: later calls skip the lock, and the inner check stops a second
        // manager being created when two threads both saw null.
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
