/*
 * Builds threads for several executors, picking name and setup from the integer type fixed at
 * construction. Types 0 to 3 each give a thread with a fixed name. Any other value gives a thread
 * that raises its own priority before running the task. SleepDetectorExecutors uses type 0.
 */
package com.bytedance.apm.launch.evil;

import android.os.Process;

import com.bytedance.common.utility.Logger;

import app.exitinfo.DispatchTask;

import java.util.concurrent.ThreadFactory;

public final class LaunchThreadFactory implements ThreadFactory {
    /**
     * Matches the case 0 branch, which names the thread launch_sleep_detector.
     */
    public static final int TYPE_SLEEP = 0;
    public final int type;

    public LaunchThreadFactory(int type) {
        this.type = type;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The thread name and setup depend on which factory kind this is
        switch (this.type) {
            case 0:{
                Thread thread = new Thread(runnable);
                thread.setName("launch_sleep_detector");
                return thread;
            }
            case 1: {
                Thread thread = new Thread(runnable, "Apm_Normal");
                return thread;
            }
            case 2: {
                if (Logger.debug()) {Logger.d("b", "creating newThread melveren-io");}
                // The thread runs a DispatchTask that wraps the runnable and also receives this
                // factory, not the runnable itself.
                Thread thread = new Thread(new DispatchTask(14, this, false, runnable), "melveren-io");
                return thread;
            }
            case 3: {
                final Thread thread = new Thread(runnable);
                thread.setName("lock_handler_time");
                return thread;
            }
            default: {
                final Runnable task = runnable;
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Process.setThreadPriority acts on the calling thread, so it must run
                        // inside the new thread; -20 is the most favorable value.
                        Process.setThreadPriority(-20);
                        task.run();
                    }
                });
                thread.setName("lock_stack_fetch");
                return thread;
            }
        }

    }
}
