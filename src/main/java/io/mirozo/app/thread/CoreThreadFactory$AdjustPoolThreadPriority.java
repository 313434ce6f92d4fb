/*
 * Runs a task after setting the current thread's Android priority to the given value. If that call
 * throws IllegalArgumentException or SecurityException, the error is logged and the task runs at
 * the unchanged priority.
 */
package io.mirozo.app.thread;

import android.util.Log;

public class CoreThreadFactory$AdjustPoolThreadPriority implements Runnable {
    private final int priority;
    private final Runnable task;

    public CoreThreadFactory$AdjustPoolThreadPriority(int priority, Runnable task) {
        this.priority = priority;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            android.os.Process.setThreadPriority(this.priority);
        } catch (IllegalArgumentException e) {
            Log.e("CoreThreadFactory", "AdjustPoolThreadPriority run: ", e);
        } catch (SecurityException e) {
            Log.e("CoreThreadFactory", "AdjustPoolThreadPriority run: ", e);
        }

        this.task.run();
    }
}
