/*
 * Runs each task later on the Android main thread by posting it to a Handler bound to the main
 * looper, so it can be created from any thread.
 */
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
