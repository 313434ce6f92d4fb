/*
 * Holds a runnable until its delay passes, then hands it to the executor only if it is still a key
 * in the owner's pendingTasks map, removing it afterwards under the owner's lock. The owner is a
 * PullStrategyHolder when type is 0 and a DelayController otherwise. When the runnable is an s0,
 * its l0_2 gets the elapsed time in x and random in B before it runs.
 */
package app.pull;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.l0_2;
import com.bytedance.retrofit2.s0;
import delay.DelayedTask;
import app.network.dispatch.DelayController;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;

public final class DelayRefineTask extends DelayedTask {
    public final Runnable runnable;

    // 0: owner is a PullStrategyHolder, otherwise a DelayController
    public final int type;
    public final Object owner;
    /**
     * Copied into call.B when the held runnable is an s0.
     */
    public final int random;
    public final Executor executor;

    /**
     * The owner is kept as Object and is cast by the branch that type selects, so it must match
     * type or run throws ClassCastException.
     */
    public DelayRefineTask(Object queueLike, long delay,
                               Runnable runnable,
                               int random, Executor executor, int type) {
        super(delay, 0);

        this.type = type;
        this.owner = queueLike;
        this.runnable = runnable;
        this.random = random;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final Runnable task = this.runnable;
                final PullStrategyHolder queue = (PullStrategyHolder) this.owner;

                ConcurrentHashMap map = queue.pendingTasks;
                Lock l = queue.lock;
                l.lock();
                try {
                    // If something else has already taken the task out of the map, this task does
                    // nothing, so the map check keeps the runnable from being handed over twice by
                    // code sharing this lock.
                    if (!map.containsKey(task)) {
                        return;
                    }
                    if (task instanceof s0) {
                        final l0_2 call = ((s0) task).s();
                        // Elapsed time since A, e.g. A = 1000 and now = 1250 gives x = 250.
                        call.x = System.currentTimeMillis() - call.A;
                        call.B = random;
                    }
                    if (Logger.debug()) {
                        Logger.d("delayrefine", "release p1 from all p0 done, random is " + random);
                    }
                    // The task is submitted before it is removed, both under the lock, so other
                    // code holding the lock sees it pending until it is handed over.
                    executor.execute(task);
                    map.remove(task);
                    return;
                } finally {
                    l.unlock();
                }
            }
            // Every type other than 0 takes this branch.
            default: {
                final Runnable task = this.runnable;
                final DelayController controller = (DelayController) this.owner;

                Lock l = controller.lock;
                // The lock is taken before the try, so the finally unlock only runs once the lock
                // is held.
                l.lock();

                ConcurrentHashMap m = controller.pendingTasks;
                try {
                    if (!m.containsKey(task)) {
                        return;
                    }
                    if (task instanceof s0) {
                        final l0_2 call = ((s0) task).s();
                        call.x = System.currentTimeMillis() - call.A;
                        call.B = this.random;
                    }

                    executor.execute(task);
                    m.remove(task);
                } finally {
                    l.unlock();
                }
            }
        }
    }
}
