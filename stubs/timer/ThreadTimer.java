// Stand-in for the SDK monitor's timer (an SDK class R8 moved to the package "timer"): the
// listeners that hear the time every 30 s, and the worker thread that runs the tick.
package timer;

import com.bytedance.apm.thread.TimeListener;
import com.bytedance.framwork.core.sdklib.thread.ThreadDispatcher;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ThreadTimer {
    public final CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();
    public final ThreadDispatcher dispatcher;

    public ThreadTimer(ThreadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
