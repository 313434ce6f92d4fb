// Stand-in for the monitor SDK's guarded task (R8 merged several small runnables into it; the
// callers pass the target and a kind). Run: a Closeable target is closed, a Runnable target is run;
// what either throws is caught and logged, so the thread running it goes on.
package com.bytedance.monitor.collector;

import android.util.Log;

import java.io.Closeable;

public final class CloseTask implements Runnable {
    public final Object target;
    public final int kind;

    public CloseTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (target instanceof Closeable) {
                ((Closeable) target).close();
            } else if (target instanceof Runnable) {
                ((Runnable) target).run();
            }
        } catch (Throwable t) {
            Log.w("CloseTask", "task " + kind + " failed", t);
        }
    }
}
