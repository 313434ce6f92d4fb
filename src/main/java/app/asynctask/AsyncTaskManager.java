/*
 * Holds one shared TaskRegistry, built once at class load with an empty concurrent entry map of
 * initial capacity 3.
 */
package app.asynctask;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AsyncTaskManager {

    public static final TaskRegistry registry;

    static {
        TaskRegistry taskRegistry = new TaskRegistry();
        taskRegistry.entries = new ConcurrentHashMap<>(3);
        registry = taskRegistry;
    }
}
