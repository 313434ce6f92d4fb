/*
 * Tracks activity lifecycle to react to the app coming to the foreground and leaving it. The first
 * resume may trigger an HttpDnsService message. Each pause schedules pendingTask on a main-thread
 * handler 30 seconds later, and each resume cancels it.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import app.cache.MemoryCacheHolder;
import app.exitinfo.MaintenanceTask;

import com.ss.android.push.WeakHandler;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.httpdns.HttpDnsService;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so the value is shared by every tracker instance. Once it is true, later resumes
     * skip the DNS message.
     */
    public static boolean resumed = false;

    public MemoryCacheHolder listener;
    public MaintenanceTask pendingTask;
    /**
     * Bound to the main looper with a handler that ignores messages; it is used only to post and
     * cancel pendingTask.
     */
    public static final WeakHandler handler =
            new WeakHandler(Looper.getMainLooper(), new NoOpHandler());


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Posting waits until some activity has resumed. Because any resume cancels the task, it
        // runs only if 30 seconds pass with no further resume.
        if (resumed) {
           handler.postDelayed(this.pendingTask, 30000L);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!resumed) {
            resumed = true;
            // On the first resume with a listener set, message 7 carrying the HttpDnsService
            // instance goes to that service's handler.
            if (this.listener != null) {
                HttpDnsService httpDnsService = HttpDnsService.getInstance();
                Message msg = Message.obtain();
                msg.obj = httpDnsService;
                msg.what = 7;
                HttpDnsService.messageHandler.sendMessage(msg);
            }
        }
        // Runs on every resume, removing all queued copies of pendingTask, including several
        // posted by repeated pauses.
        handler.removeCallbacks(this.pendingTask);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
