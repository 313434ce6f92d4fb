/*
 * Base class for the recording service that injects its dependencies through Hilt when the service
 * is created. The component manager is built lazily on first use behind a lock. generatedComponent
 * then returns the service component, which is cast to RecordingServiceComponent and fills in the
 * members of the running RecordingForegroundService. inject sets a flag so the injection runs at
 * most once per instance.
 */
package io.mirozo.app.audio;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ComponentRecordingService extends Service implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private volatile ServiceComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Setting the flag before injecting makes later calls no-ops. The cast only succeeds when this
    // instance really is a RecordingForegroundService.
    if (!injected) {
      injected = true;
      ((RecordingServiceComponent) generatedComponent()).injectRecordingForegroundService(UnsafeCasts.<RecordingForegroundService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means a subclass that calls super.onCreate first has its
    // injected fields set before the rest of its own onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager. Override this method if you don't want the default behavior of
   * {@link ServiceComponentManager}
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  private final Object componentManagerLock = new Object();
}
