/*
 * Wraps a Callable so a ThreadPoolTaskMonitor can track it. The add time is taken at construction.
 * call stores the start time and thread CPU time, registers the task under the callable's class
 * name and hash, and runs it. A finally block then unregisters the task, stores the end time and
 * CPU milliseconds, and reports queue wait and run time to TaskMonitorUtils.logTaskTimeout.
 * Equality, hashing and ordering all delegate to the wrapped callable.
 */
package io.mirozo.app.thread;

import android.os.Debug;
import android.os.SystemClock;

import java.util.concurrent.Callable;

public class CoreCallableTask<V> implements Callable<V>, Comparable {
    private static String TAG = "CoreThreadPool CoreCallableTask";
    private final ThreadPoolTaskMonitor mExecutor;
    protected final Callable<V> mOrgCallable;
    protected long mTaskBeginExecTime = 0;
    protected long mTaskEndExecTime = 0;
    /**
     * Set when the wrapper is built, so queue wait is measured from wrapping to the start of call.
     */
    protected final long mTaskAddTime = SystemClock.uptimeMillis();
    protected long threadCpuTime = 0;

    public CoreCallableTask(Callable<V> callable, ThreadPoolTaskMonitor threadPoolTaskMonitor) {
        this.mExecutor = threadPoolTaskMonitor;
        this.mOrgCallable = callable;
    }

    @Override // java.util.concurrent.Callable
    public V call() throws Exception {
        this.mTaskBeginExecTime = SystemClock.uptimeMillis();
        long threadCpuTimeNanos = Debug.threadCpuTimeNanos();
        try {
            this.mExecutor.addTaskRecord(this.mOrgCallable.getClass().toString(), hashCode());
            return this.mOrgCallable.call();
        } finally {
            this.mExecutor.removeTaskRecord(this.mOrgCallable.getClass().toString(), hashCode());
            this.mTaskEndExecTime = SystemClock.uptimeMillis();
            // Dividing nanoseconds by 1000000 gives whole milliseconds, rounded down. For example,
            // 2,500,000 ns becomes 2.
            this.threadCpuTime = (Debug.threadCpuTimeNanos() - threadCpuTimeNanos) / 1000000;
            // For example, a task added at 100, begun at 350 and ended at 500 reports 250 ms of
            // queue wait and 150 ms of run time.
            TaskMonitorUtils.logTaskTimeout(this.mTaskBeginExecTime - this.mTaskAddTime, this.mTaskEndExecTime - this.mTaskBeginExecTime, this.mOrgCallable.getClass().toString(), this.mExecutor);
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        Callable<V> callable = this.mOrgCallable;
        if ((callable instanceof Comparable) && (obj instanceof CoreCallableTask)) {
            return ((Comparable) callable).compareTo(((CoreCallableTask) obj).mOrgCallable);
        }
        // Returns -1 whenever the wrapped callable is not Comparable or obj is not a
        // CoreCallableTask.
        return -1;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return (obj instanceof CoreCallableTask) && this.mOrgCallable.equals(((CoreCallableTask) obj).mOrgCallable);
    }

    /**
     * Consistent with equals, since both delegate to the wrapped callable. This hash is also the
     * key passed to addTaskRecord and removeTaskRecord.
     */
    public int hashCode() {
        return this.mOrgCallable.hashCode();
    }
}
