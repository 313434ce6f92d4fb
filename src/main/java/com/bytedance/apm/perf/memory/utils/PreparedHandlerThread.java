/*
 * A HandlerThread subclass whose constructors pass the name, and optionally a priority, straight
 * to HandlerThread. onLooperPrepared runs on the new thread after its looper exists and before
 * looping starts.
 */
package com.bytedance.apm.perf.memory.utils;

import android.os.HandlerThread;

/**
 * 待删除类
 *
 */
@Deprecated
public class PreparedHandlerThread extends HandlerThread {

    public
    PreparedHandlerThread(String name) {
        super(name);
    }

    public
    PreparedHandlerThread(String name, int i) {
        super(name, i);
    }

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        synchronized (PreparedHandlerThread.class) {
        }
    }
}
