// Stand-in for the APM SDK's thread manager (R8 name "c"): two worker threads, d and e, with the
// tasks queued for each (f, g) before the manager is ready (b). e(w) starts a worker's thread,
// d(w) runs its queued tasks there, c(r) runs a task on d (or queues it), quit(w) stops a worker.
package com.bytedance.apm.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

public final class c {
    public static final c a = new c();

    public volatile boolean b;
    public final Worker d = new Worker("apm-light");
    public final Worker e = new Worker("apm-io");
    public final List<Runnable> f = d.pending;
    public final List<Runnable> g = e.pending;

    public static final class Worker {
        final String name;
        final List<Runnable> pending = new ArrayList<>();
        Handler handler;

        Worker(String name) {
            this.name = name;
        }
    }

    /** Starts the worker's thread. */
    public synchronized void e(Worker w) {
        if (w.handler == null) {
            HandlerThread thread = new HandlerThread(w.name);
            thread.start();
            w.handler = new Handler(thread.getLooper());
        }
    }

    /** Runs the worker's queued tasks on its thread. */
    public synchronized void d(Worker w) {
        e(w);
        for (Runnable r : w.pending) {
            w.handler.post(r);
        }
        w.pending.clear();
    }

    /** Stops the worker's thread; a later e(w) starts a new one. */
    public synchronized void quit(Worker w) {
        if (w.handler != null) {
            w.handler.getLooper().quit();
            w.handler = null;
        }
    }

    /** Runs r on the light worker, or queues it until the manager is ready. */
    public synchronized void c(Runnable r) {
        if (b) {
            e(d);
            d.handler.post(r);
        } else {
            d.pending.add(r);
        }
    }
}
