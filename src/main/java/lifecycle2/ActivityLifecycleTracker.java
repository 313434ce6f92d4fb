/*
 * Counts started activities to work out whether the application is in the foreground, and tells
 * registered listeners when that changes. The constructor registers the tracker with the monitored
 * Application. Each callback copies the listener list under its lock before looping, so listeners
 * can be added or removed from other threads during dispatch. Only the move from zero to one
 * started activity calls onForeground, and only the move from one to zero calls onBackground.
 * Stops caused by a configuration change are left out of the count, so a recreated activity does
 * not flip the state.
 */
package lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.monitor.util.SdkMonitorUtils;
import device.DeviceStateProvider;
import appstate.LifecycleListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Application activity生命周期回调。
 * <p>
 * 使用专用接口{@link LifecycleListener}来监听关注的回调。
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, DeviceStateProvider {
    /**
     * Held weakly so a resumed activity can still be garbage collected after it is destroyed; it
     * is replaced on every resume.
     */
    public WeakReference currentActivity;

    /**
     * 当前所有Activity状态回调监听器
     */
    public final ArrayList listeners = new ArrayList();

    /**
     * 应用可见状态
     */
    public volatile boolean foreground;
    /**
     * 已启动Activity数量
     */
    public int startedCount;

    /**
     * 配置是否变化
     */
    public boolean changingConfig;

    public ActivityLifecycleTracker() {
        final Application app = SdkMonitorUtils.application;
        // Removing before adding means this tracker is registered with the Application at most
        // once.
        app.unregisterActivityLifecycleCallbacks(this);
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Copies the listeners while holding the list's lock and returns an empty array instead of
     * null, so callers can loop without checks or locking.
     */
    public final Object[] snapshotListeners() {
        Object[] array
                = null;
        synchronized (this.listeners) {
            if (this.listeners.size() > 0) {
                array = listeners.toArray();
            }
        }
        return array == null ? new Object[0] : array;
    }

    public final void addListener(LifecycleListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public final void removeListener(LifecycleListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Object[] snapshot = this.snapshotListeners();
        Object[] items = snapshot;
        int index = 0;
        // Loops over the snapshot, so changes to the listener list made during this pass do not
        // affect it.
        for (int count = snapshot.length; index < count; ++index) {
            Object listener = items[index];
            ((LifecycleListener) listener).getClass();
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Object[] snapshot = this.snapshotListeners();
        Object[] items = snapshot;
        int index = 0;
        for (int count = snapshot.length; index < count; ++index) {
            Object listener = items[index];
            ((LifecycleListener) listener).getClass();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = new WeakReference(activity);
        Object[] snapshot = this.snapshotListeners();
        Object[] items = snapshot;
        int index = 0;
        for (int count = snapshot.length; index < count; ++index) {
            Object listener = items[index];
            ((LifecycleListener) listener).getClass();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Object[] snapshot = this.snapshotListeners();
        Object[] items = snapshot;
        int index = 0;

        for (int count = snapshot.length; index < count; ++index) {
            Object listener = items[index];
            ((LifecycleListener) listener).getClass();
        }

        // A start that follows a configuration-change stop only clears the flag, because that stop
        // did not decrement the count and incrementing here would leave it one too high.
        if (this.changingConfig) {
            this.changingConfig = false;
        } else {
            // For example, the first start moves the count from 0 to 1, marks the app as
            // foreground and notifies listeners once, while a second start moves it to 2 with no
            // notification.
            if (++this.startedCount == 1) {
                this.foreground = true;
                Object[] foregroundSnapshot = this.snapshotListeners();
                Object[] foregroundItems = foregroundSnapshot;
                int foregroundIndex = 0;

                for (int foregroundCount = foregroundSnapshot.length; foregroundIndex < foregroundCount; ++foregroundIndex) {
                    Object listener = foregroundItems[foregroundIndex];
                    ((LifecycleListener) listener).onForeground();
                }

            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int remaining;
        // A stop caused by rotation or another configuration change keeps the count and sets the
        // flag for the matching start of the recreated activity.
        if (activity.isChangingConfigurations()) {
            this.changingConfig = true;
        } else {
            remaining = --this.startedCount;
            // Only the last stop, moving the count from 1 to 0, marks the app as background and
            // notifies listeners.
            if (remaining == 0) {
                this.foreground = false;
                Object[] snapshot = this.snapshotListeners();
                Object[] items = snapshot;
                int index = 0;
                for (int count = snapshot.length; index < count; ++index) {
                    Object listener = items[index];
                    ((LifecycleListener) listener).onBackground();
                }

            }
        }
    }
}
