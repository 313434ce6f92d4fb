/*
 * Wraps a plain Runnable with an AsyncTaskType so it can be handed out as an AsyncTask, and
 * reports anything the wrapped task throws to the shared registry instead of letting it reach the
 * running thread.
 */
package app.asynctask;

import com.bytedance.monitor.util.thread.AsyncTaskType;

public final class AsyncTaskRunnable implements AsyncTask {

    public final AsyncTaskType taskType;
    public final Runnable task;

    /**
     * The name argument is accepted but not stored.
     */
    public AsyncTaskRunnable(String name, AsyncTaskType taskType, Runnable task) {
        this.taskType = taskType;
        this.task = task;
    }

    @Override
    public final void run() {
        // Every Throwable is caught, Errors included, and reported under
        // APM_INNER_ERROR_async_task. A null task does nothing.
        try {
            if (task != null) {
                task.run();
                TaskRegistry registry = AsyncTaskManager.registry;
            }
        } catch (Throwable e) {
            AsyncTaskManager.registry.reportError("APM_INNER_ERROR_async_task", e);
        }
    }

    @Override
    public final AsyncTaskType getTaskType() {
        return taskType;
    }
}
