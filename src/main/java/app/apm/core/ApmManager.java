/*
 * Lazily creates one process-wide manager holding APM flags, a worker built with the manager and
 * the value 2, and the shared async task registry. getInstance uses double-checked locking on the
 * class, with a volatile field.
 */
package app.apm.core;

import com.bytedance.frameworks.baselib.network.dispatcher.RequestDispatcher;
import com.bytedance.memory.model.MemoryWidgetConfig;

import app.asynctask.AsyncTaskManager;
import app.asynctask.TaskRegistry;

public final class ApmManager {
    public static volatile ApmManager instance;

    public TaskRegistry taskRegistry;

    public com.bytedance.apm.thread.EventTask threadPool;

    public volatile boolean initialized;

    public volatile boolean debugEnabled;

    public volatile boolean crashReporting;
    public RequestDispatcher dispatcher;

    //内存监控
    public MemoryWidgetConfig memoryWidgetConfig;

    public static ApmManager getInstance() {
        if (instance == null) {
            synchronized (ApmManager.class) {
                if (instance == null) {
                    ApmManager manager = new ApmManager();

                    manager.initialized = false;

                    manager.debugEnabled = false;
                    manager.crashReporting = false;

                    manager.threadPool = new com.bytedance.apm.thread.EventTask(manager, 2);
                    manager.taskRegistry = AsyncTaskManager.registry;
                    // Published only after every field is set, so a thread that sees a non-null
                    // instance never gets a half-built manager.
                    instance = manager;
                }
            }
        }
        return instance;
    }
}
