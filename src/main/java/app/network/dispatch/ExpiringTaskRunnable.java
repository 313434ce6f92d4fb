/*
 * Fires after a delay and hands a queued call to its executor, but only while DelayedCallQueue
 * still lists that call as pending. A call already taken out of the queue is therefore skipped.
 */
package app.network.dispatch;

import android.os.SystemClock;

import com.bytedance.retrofit2.l0_2;
import com.bytedance.retrofit2.o0;

import tasks.DelayedTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;

public final class ExpiringTaskRunnable extends DelayedTask {
    public final DelayedCallQueue manager;
    public final o0 task;
    public final Executor executor;
    public final l0_2 timing;

    public ExpiringTaskRunnable(DelayedCallQueue manager, long delayMs, o0 task, Executor executor, l0_2 timing) {
        super(delayMs, 0L);
        this.manager = manager;
        this.task = task;
        this.executor = executor;
        this.timing = timing;
    }

    @Override
    public final void run() {
        l0_2 timing = this.timing;
        o0 task = this.task;
        ConcurrentHashMap pendingCalls = this.manager.pendingCalls;
        Lock lock = this.manager.lock;
        // Holding the queue's lock makes the pending check, the hand-off and the removal one step
        // against other code taking the same lock, so this runnable executes the call at most
        // once.
        lock.lock();
        try {
            // Only run the call if it is still waiting in the queue
            if (pendingCalls.containsKey(task)) {
                this.executor.execute(task);
                pendingCalls.remove(task);
                long now = SystemClock.uptimeMillis();
                timing.x = now - timing.A;
            }
        } finally {
            lock.unlock();
        }
    }
}
