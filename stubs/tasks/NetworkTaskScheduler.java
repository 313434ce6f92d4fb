// Stand-in for the network SDK's task scheduler, one per task kind: a task with no delay is queued
// to run at once, a delayed one is scheduled (repeating at its interval when that is set); the maps
// let a task be found again and removed before it runs.
package tasks;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.bytedance.frameworks.baselib.network.asynctask.NetworkAsyncTaskType;

public final class NetworkTaskScheduler {
    private static final Map<NetworkAsyncTaskType, NetworkTaskScheduler> SCHEDULERS = new ConcurrentHashMap<>();

    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "NetworkTaskScheduler");
        thread.setDaemon(true);
        return thread;
    });
    public final Map<DelayedTask, Runnable> taskRunnables = new ConcurrentHashMap<>();
    public final BlockingQueue<Runnable> runQueue = executor.getQueue();
    public final Map<DelayedTask, Future<?>> scheduledFutures = new ConcurrentHashMap<>();

    private NetworkTaskScheduler() {
    }

    public static NetworkTaskScheduler getInstance(NetworkAsyncTaskType type) {
        return SCHEDULERS.computeIfAbsent(type, t -> new NetworkTaskScheduler());
    }

    public void schedule(DelayedTask task) {
        if (task.delayMs <= 0 && task.intervalMs <= 0) {
            Runnable runnable = () -> {
                taskRunnables.remove(task);
                task.run();
            };
            taskRunnables.put(task, runnable);
            executor.execute(runnable);
        } else if (task.intervalMs > 0) {
            scheduledFutures.put(task, executor.scheduleWithFixedDelay(task, Math.max(0, task.delayMs),
                    task.intervalMs, TimeUnit.MILLISECONDS));
        } else {
            scheduledFutures.put(task, executor.schedule(() -> {
                scheduledFutures.remove(task);
                task.run();
            }, task.delayMs, TimeUnit.MILLISECONDS));
        }
    }
}
