// Stand-in for the memory widget's periodic heap checker (an SDK class R8 moved to the package
// "heapcheck"): its state, the task that checks and the task registry that runs it.
package heapcheck;

import app.asynctask.AsyncTask;
import app.asynctask.AsyncTaskManager;
import app.asynctask.TaskRegistry;

import com.bytedance.frameworks.baselib.network.dispatcher.RequestDispatcher;
import com.bytedance.memory.model.MemoryWidgetConfig;

public final class HeapChecker {
    private static final HeapChecker INSTANCE = new HeapChecker();

    public volatile boolean canAnalyse;
    public volatile boolean stopped;
    public volatile MemoryWidgetConfig config;
    public volatile RequestDispatcher dispatcher;
    public final TaskRegistry taskManager = AsyncTaskManager.registry;
    public volatile AsyncTask checkTask;

    public static HeapChecker getInstance() {
        return INSTANCE;
    }
}
