package org.chromium.base.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.chromium.base.ThreadUtils;

/**
 * Stand-in for Chromium's org.chromium.base.task.PostTask (bundled WebView engine, not shipped
 * here). Task traits 0 to 5 run on a background thread, 6 and up (the UI traits) on the engine's
 * UI thread.
 */
public final class PostTask {
    private static Handler sBackground;

    private PostTask() {}

    private static synchronized Handler handler(int traits) {
        if (traits >= 6) {
            return ThreadUtils.getUiThreadHandler();
        }
        if (sBackground == null) {
            HandlerThread thread = new HandlerThread("PostTask");
            thread.start();
            sBackground = new Handler(thread.getLooper());
        }
        return sBackground;
    }

    public static void postDelayedTask(int traits, Runnable task, long delayMs) {
        handler(traits).postDelayed(task, delayMs);
    }

    public static void a(int traits, Runnable task, long delayMs) {
        postDelayedTask(traits, task, delayMs);
    }

    /** Runs the task at once when already on the traits' thread, else posts it. */
    public static void a(Runnable task, int traits) {
        Handler handler = handler(traits);
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
