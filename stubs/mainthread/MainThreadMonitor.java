// Stand-in for the APM SDK's main-thread (looper) monitor (an SDK class R8 moved to the package
// "mainthread"): the block listeners registered on it, whether it was started and whether it is
// monitoring now.
package mainthread;

import com.bytedance.apm.block.BlockListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MainThreadMonitor {
    public static final MainThreadMonitor instance = new MainThreadMonitor();

    public final CopyOnWriteArraySet<BlockListener> listeners = new CopyOnWriteArraySet<>();
    public volatile boolean started;
    public volatile boolean monitoring;
}
