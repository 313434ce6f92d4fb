/*
 * Ties the superclass callbacks to AppDebugLog's sampling state: a() pauses the tick loop, b(str)
 * recomputes elapsed from the superclass field b, unpauses and wakes the thread waiting on
 * tickLock, and c() runs any pending task once before reporting whether state is at least 1.
 */
package app.monitor2;

public final class LooperMonitorCollector extends com.bytedance.monitor.collector.a_2 {
    @Override
    public final void a() {
        a = false;
        AppDebugLog.paused = true;
    }

    @Override
    public final void b(String str) {
        a = true;
        AppDebugLog.elapsed = com.bytedance.monitor.collector.a_2.b - AppDebugLog.startTime;
        AppDebugLog.paused = false;
        Object obj = AppDebugLog.tickLock;
        synchronized (obj) {
            obj.notify();
        }
    }

    @Override
    public final boolean c() {
        if (AppDebugLog.pendingTask != null) {
            AppDebugLog.pendingTask.run();
            // Clearing after the run keeps a task such as the type-2 teardown from running twice.
            AppDebugLog.pendingTask = null;
        }
        return AppDebugLog.state >= 1;
    }
}
