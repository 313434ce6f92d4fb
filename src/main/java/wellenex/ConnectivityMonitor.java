/*
 * Holds the system connectivity service, a callback registry and a connected flag, and hands tasks
 * to the shared TaskScheduler wrapped with this monitor. setConnectedAndRun must be called on the
 * UI thread, and it stores the flag before running the caller's callback.
 */
package wellenex;

import android.content.Context;
import android.net.ConnectivityManager;

import org.chromium.base.ContextUtils;
import org.chromium.base.ThreadUtils;

/** Wrapper around the Android connectivity manager. */
public final class ConnectivityMonitor {
    public boolean connected;
    public final ConnectivityManager connectivityManager;
    public final RandomHolder callbackRegistry;

    public ConnectivityMonitor() {
        RandomHolder holder = new RandomHolder();
        Context context = ContextUtils.getApplicationContext();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService("connectivity");
        this.connectivityManager = connectivityManager;
        this.callbackRegistry = holder;
    }

    public final void postToScheduler(ConnectivityTask runnable) {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        ScheduledTask loop = new ScheduledTask(1, this, runnable);
        // The post itself is static, so the fetched instance is only null-checked here.
        scheduler.getClass();
        TaskScheduler.post(loop);
    }

    public final void setConnectedAndRun(Runnable callback, Boolean isConnected) {
        ThreadUtils.assertOnUiThread();
        // Null and FALSE both leave connected false.
        this.connected = Boolean.TRUE.equals(isConnected);
        callback.run();
    }
}
