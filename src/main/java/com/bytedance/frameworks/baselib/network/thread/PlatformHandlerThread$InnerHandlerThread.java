/*
 * Handler thread whose start may be called more than once; only the first call actually starts the
 * thread.
 */
package com.bytedance.frameworks.baselib.network.thread;

import android.os.HandlerThread;

public class PlatformHandlerThread$InnerHandlerThread extends HandlerThread {
    public volatile boolean started = false;

    public PlatformHandlerThread$InnerHandlerThread(String name) {
        super(name);
    }

    public PlatformHandlerThread$InnerHandlerThread(String name, int priority) {
        super(name, priority);
    }

    @Override
    public final synchronized void start() {
        // Thread.start throws IllegalThreadStateException on a second call. Checking this flag
        // under the lock turns later calls into no-ops, and volatile lets other threads read it.
        if (started) {
            return;
        }
        started = true;
        super.start();
    }
}
