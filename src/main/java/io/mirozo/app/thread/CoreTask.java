/*
 * Wraps a runnable so that running it measures how long the task waited, how long it ran and how
 * much CPU its thread used. When given a monitor, it also lists the task as running in that
 * monitor for the duration. Equality and hash come from the wrapped command, and so does ordering
 * when the command is Comparable, so two wrappers of one command are equal and share one record
 * key. After each run the timings go to TaskMonitorUtils.logTaskTimeout.
 */
package io.mirozo.app.thread;

import android.os.Debug;
import android.os.SystemClock;

public class CoreTask implements Runnable, Comparable {
    private static String TAG = "CoreThreadPool CoreTask";
    protected final Runnable mCommand;
    private final ThreadPoolTaskMonitor mExecutor;
    protected long dispatchTime;
    protected long mTaskBeginExecTime = 0L;
    protected long mTaskAddTime = SystemClock.uptimeMillis();
    protected long runTime;
    protected long threadCpuTime;

    public CoreTask(Runnable command, ThreadPoolTaskMonitor executor) {
        this.mExecutor = executor;
        this.mCommand = command;
    }

    @Override
    public int compareTo(Object other) {
        Runnable command = this.mCommand;
        if (command instanceof Comparable && other instanceof CoreTask) {
            CoreTask task = (CoreTask) other;
            return ((Comparable) command).compareTo(task.mCommand);
        }
        // In every other case this task orders before the other one.
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CoreTask && this.mCommand.equals(((CoreTask) obj).mCommand);
    }

    @Override
    public int hashCode() {
        return this.mCommand.hashCode();
    }

    @Override
    public void run() {
        long startCpuNanos = Debug.threadCpuTimeNanos();
        this.mTaskBeginExecTime = SystemClock.uptimeMillis();

        try {
            ThreadPoolTaskMonitor executor = this.mExecutor;
            if (executor != null) {
                executor.addTaskRecord(this.mCommand.getClass().toString(), this.hashCode());
            }

            this.mCommand.run();
        } finally {
            ThreadPoolTaskMonitor executor = this.mExecutor;
            if (executor != null) {
                executor.removeTaskRecord(this.mCommand.getClass().toString(), this.hashCode());
            }

            this.dispatchTime = this.mTaskBeginExecTime - this.mTaskAddTime;
            this.runTime = SystemClock.uptimeMillis() - this.mTaskBeginExecTime;
            // Converts nanoseconds to milliseconds, truncating: 2,500,000 ns gives 2.
            this.threadCpuTime = (Debug.threadCpuTimeNanos() - startCpuNanos) / 1000000L;
            // The add time is reset to the end of this run, so a rerun of the same wrapper
            // measures its dispatch time from here.
            this.mTaskAddTime = SystemClock.uptimeMillis();
            TaskMonitorUtils.logTaskTimeout(this.dispatchTime, this.runTime, this.mCommand.getClass().toString(), this.mExecutor);
        }

    }
}
