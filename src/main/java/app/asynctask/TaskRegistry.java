/*
 * Runs AsyncTask objects on single-thread daemon executors, one per task type, each made the first
 * time its type is seen; a null type shares the LIGHT_WEIGHT executor. post and postDelayed wrap
 * the task so it drops its own entry from pending just before it runs. postPeriodic stores the
 * periodic future as it is. removeTask cancels whatever future pending still holds for a task.
 * reportError only writes to the Android log.
 */
package app.asynctask;

import android.util.Log;

import com.bytedance.monitor.util.thread.AsyncTaskType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs background tasks, one worker thread per task type. entries holds the workers and threadIds
 * their thread ids; taskTypeValues, taskTimes and timeouts keep the time settings per type (ms).
 */
public class TaskRegistry {
    public Map<AsyncTaskType, ScheduledExecutorService> entries = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<AsyncTaskType, Long> threadIds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<AsyncTaskType, Long> taskTypeValues = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<AsyncTaskType, Long> taskTimes = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<AsyncTaskType, Long> timeouts = new ConcurrentHashMap<>();
    /**
     * Keyed by the task object itself, so posting the same task again replaces its earlier future
     * here, and removeTask can reach only the latest one.
     */
    private final ConcurrentHashMap<AsyncTask, Future<?>> pending = new ConcurrentHashMap<>();

    private ScheduledExecutorService worker(AsyncTaskType type) {
        AsyncTaskType key = type != null ? type : AsyncTaskType.LIGHT_WEIGHT;
        ScheduledExecutorService worker = entries.get(key);
        if (worker == null) {
            synchronized (this) {
                // Read again under the lock, so two threads asking for a new type at the same
                // moment still create just one executor.
                worker = entries.get(key);
                if (worker == null) {
                    worker = Executors.newSingleThreadScheduledExecutor(r -> {
                        Thread thread = new Thread(r, "apm-" + key.name().toLowerCase());
                        thread.setDaemon(true);
                        // This runs when the executor starts its thread, on the first task
                        // scheduled for the type, so a type's id appears only after something has
                        // been posted to it.
                        threadIds.put(key, thread.getId());
                        return thread;
                    });
                    entries.put(key, worker);
                }
            }
        }
        return worker;
    }

    public void post(AsyncTask task) {
        postDelayed(task, 0L);
    }

    public void postDelayed(AsyncTask task, long delayMs) {
        // The lock is held while the task is scheduled and its future recorded. A zero-delay task
        // that starts at once then waits in its own remove until put has run, so its entry is not
        // left behind.
        synchronized (pending) {
            Future<?> future = worker(task.getTaskType()).schedule(() -> {
                synchronized (pending) {
                    pending.remove(task);
                }
                task.run();
            }, delayMs, TimeUnit.MILLISECONDS);
            pending.put(task, future);
        }
    }

    /** Runs the task every intervalMs, the first time after delayMs, until removeTask cancels it. */
    public void postPeriodic(AsyncTask task, long delayMs, long intervalMs) {
        pending.put(task, worker(task.getTaskType()).scheduleWithFixedDelay(task, delayMs, intervalMs, TimeUnit.MILLISECONDS));
    }

    /** Cancels the task if it has not started yet. */
    public void removeTask(AsyncTask task) {
        Future<?> future = pending.remove(task);
        if (future != null) {
            // With false, a task that is already running is left to finish; only one still waiting
            // is stopped.
            future.cancel(false);
        }
    }

    public void reportError(String key, Throwable error) {
        Log.e("TaskRegistry", key, error);
    }
}
