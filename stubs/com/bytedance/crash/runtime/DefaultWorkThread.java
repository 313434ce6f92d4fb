// Stand-in for the crash SDK's (npth) default work thread: one handler thread on which the SDK's
// own background tasks run, posted at once or after a delay.
package com.bytedance.crash.runtime;

import android.os.Handler;
import android.os.HandlerThread;

public final class DefaultWorkThread {
    private static HandlerThread thread;
    private static Handler handler;

    private DefaultWorkThread() {
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            thread = new HandlerThread("npth-default");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static HandlerThread getThread() {
        handler();
        return thread;
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    public static void postDelayed(long delayMs, Runnable runnable) {
        handler().postDelayed(runnable, delayMs);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }
}
