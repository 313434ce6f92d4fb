/*
 * `newThread` wraps each runnable in `CoreThreadFactory$AdjustPoolThreadPriority` with the stored
 * priority. It names the thread from an atomic counter whose first value is 1, then records it in
 * `mThreads`. `printWorkStack` walks that same list under the same lock, so it never sees the list
 * while it is being changed.
 */
package io.mirozo.app.thread;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes a pool's threads: named "name-1", "name-2" ..., each running its work at the given
 * Android thread priority. printWorkStack logs what each of the pool's threads is running.
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String mName;
    private final int mPriority;
    private final AtomicInteger mCount = new AtomicInteger();
    private final List<Thread> mThreads = new ArrayList<>();

    public NamedThreadFactory(String name) {
        // The one-argument form passes priority 0.
        this(name, 0);
    }

    public NamedThreadFactory(String name, int priority) {
        this.mName = name;
        this.mPriority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(new CoreThreadFactory$AdjustPoolThreadPriority(this.mPriority, runnable), this.mName + "-" + this.mCount.incrementAndGet());
        synchronized (this.mThreads) {
            // Threads that have ended are dropped each time a new one is made, so the list does
            // not keep every thread the pool has ever replaced.
            this.mThreads.removeIf(ended -> ended.getState() == Thread.State.TERMINATED);
            this.mThreads.add(thread);
        }
        return thread;
    }

    public void printWorkStack() {
        synchronized (this.mThreads) {
            for (Thread thread : this.mThreads) {
                // The Throwable is never thrown. It only carries the other thread's stack so that
                // `Log.w` prints it under that thread's name.
                Throwable stack = new Throwable(thread.getName());
                stack.setStackTrace(thread.getStackTrace());
                Log.w(CoreThreadPoolExecutor.TAG, "work stack of " + thread.getName(), stack);
            }
        }
    }
}
