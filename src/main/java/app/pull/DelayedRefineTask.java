/*
 * Waits out a delay and then releases one o0 task to the executor, but only if the task is still
 * pending in the PullStrategyHolder's map. The check, submit and removal all happen under the
 * holder's lock. Unlike DelayRefineTask, it always writes the elapsed time to the given call and
 * never touches B.
 */
package app.pull;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.l0_2;
import com.bytedance.retrofit2.o0;
import delay.DelayedTask;
import request.Request2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;

public final class DelayedRefineTask extends DelayedTask {
    public final o0 task;
    public final PullStrategyHolder queue;
    public final Executor executor;
    public final l0_2 call;
    public final Request2 config;

    public DelayedRefineTask(PullStrategyHolder queue, long delay,
                             o0 task,
                             Request2 config, l0_2 call, Executor executor) {
        super(delay, 0);

        this.queue = queue;
        this.task = task;
        this.config = config;
        this.call = call;
        this.executor = executor;
    }

    @Override
    public final void run() {
        final l0_2 call = this.call;
        final o0 task = this.task;
        final PullStrategyHolder queue = this.queue;

        ConcurrentHashMap map = queue.pendingTasks;
        Lock l = queue.lock;

        l.lock();

        try {
            // A task already released or removed elsewhere is skipped.
            if (!map.containsKey(task)) {
                return;
            }
            if (Logger.debug()) {
                Logger.d("delayrefine", "release p1 from auto max time " + config.getUrl());
            }
            // Elapsed time since A is stored just before the task is submitted.
            call.x = System.currentTimeMillis() - call.A;
            executor.execute(task);
            map.remove(task);
        } finally {
            l.unlock();
        }
    }
}
