// Stand-in for the APM6 SDK's time-task managers (R8 moved them to the package "tasking"): one
// manager per kind, each running the tasks scheduled on it, in order, on its own worker thread.
package tasking;

import com.bytedance.apm6.util.timetask.AsyncTaskManagerType;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskManagers {
    private static final Map<AsyncTaskManagerType, TaskManagers> managers = new EnumMap<>(AsyncTaskManagerType.class);

    private final ExecutorService worker;

    private TaskManagers(AsyncTaskManagerType type) {
        worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "apm6-" + type.name().toLowerCase());
            thread.setDaemon(true);
            return thread;
        });
    }

    public static synchronized TaskManagers get(AsyncTaskManagerType type) {
        TaskManagers manager = managers.get(type);
        if (manager == null) {
            manager = new TaskManagers(type);
            managers.put(type, manager);
        }
        return manager;
    }

    public void schedule(Runnable task) {
        worker.execute(task);
    }
}
