/*
 * Delivers periodic time events to registered listeners through the shared TaskRegistry. Adding a
 * listener cancels and reposts listenersTask 30 seconds out. Each run of that EventTask calls
 * every listener with the current time and reposts itself while enabled, so listeners tick about
 * every 30 seconds. delayedListenersTask walks delayedListeners the same way when it runs.
 * Clearing enabled blocks new listeners, posts and reschedules, but cancelTask still works.
 */
package com.bytedance.apm.thread;

import app.asynctask.AsyncTask;
import app.asynctask.AsyncTaskManager;
import app.asynctask.AsyncTaskRunnable;
import app.asynctask.TaskRegistry;
import app.executor.ExecutorProvider;

import com.bytedance.monitor.util.thread.AsyncTaskType;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

/**
 * 统一事件分发，TaskCenter单线程分发事件
 *
 */
public final class AsyncEventManager {
    public final CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<TimeListener> delayedListeners = new CopyOnWriteArraySet<>();
    public final TaskRegistry taskCenter = AsyncTaskManager.registry;
    public final EventTask listenersTask = new EventTask(this, 0);
    public final EventTask delayedListenersTask = new EventTask(this, 1);
    public volatile ExecutorService executor;
    /** Makes executor when set; else a one-thread pool is made on first use. */
    public volatile ExecutorProvider executorProvider;
    public volatile boolean enabled = true;

    /**
     * Prefixes the name and marks the task LIGHT_WEIGHT, e.g. post becomes AsyncEventManager-post.
     */
    public static AsyncTaskRunnable createTask(Runnable action, String name) {
        String taskName = "AsyncEventManager-".concat(name);
        return new AsyncTaskRunnable(taskName, AsyncTaskType.LIGHT_WEIGHT, action);
    }

    public final void addListener(TimeListener listener) {
        try {
            // A null listener, a listener already present, or any call while disabled does
            // nothing.
            if (listener != null && enabled && !listeners.contains(listener)) {
                listeners.add(listener);
                // Cancelling before reposting leaves a single pending listenersTask, so each new
                // listener restarts the 30-second countdown.
                cancelTask(listenersTask);
                scheduleDelayedTask(listenersTask);
            }
        } catch (Throwable ignored) {
        }
    }

    public final boolean isOnAsyncThread() {
        if (taskCenter == null) {
            return false;
        }
        // A missing entry maps to -1, which no Thread.getId value equals, so the result is then
        // false.
        Long threadId = taskCenter.threadIds.get(AsyncTaskType.LIGHT_WEIGHT);
        return Thread.currentThread().getId() == (threadId != null ? threadId.longValue() : -1L);
    }

    public final void post(Runnable action) {
        if (taskCenter != null && action != null && enabled) {
            taskCenter.post(createTask(action, "post"));
        }
    }

    public final void scheduleDelayedTask(AsyncTask task) {
        if (taskCenter != null && task != null && enabled) {
            // 30000 ms, i.e. 30 s between listener rounds.
            taskCenter.postDelayed(task, 30000L);
        }
    }

    public final void cancelTask(AsyncTask task) {
        if (taskCenter != null && task != null) {
            taskCenter.removeTask(task);
        }
    }

    public final void removeListener(TimeListener listener) {
        try {
            // Ignores enabled; a pending listenersTask keeps running for the listeners still
            // registered.
            listeners.remove(listener);
        } catch (Throwable ignored) {
        }
    }
}
