/*
 * Service connection that lets the base class handle a new binding first, then posts a PushTask
 * carrying this connection and the received binder onto the shared event dispatcher, so other code
 * receives the binder through that dispatcher.
 */
package priterel;

import android.content.ComponentName;
import android.os.IBinder;

import badge.PushTask;
import events.EventDispatcher;

public final class ServiceConnectionProxy extends ServiceConnectionBase {

    public final BinderListener listener;

    public ServiceConnectionProxy(BinderListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        super.onServiceConnected(componentName, binder);
        final EventDispatcher bus = EventDispatcher.getInstance();
        bus.post(new PushTask(4, this, binder));
    }
}
