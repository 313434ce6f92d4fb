package org.chromium.content.browser;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Stand-in for the bundled Chromium engine's LauncherThread (the engine is not shipped here): the
 * thread that launches child processes, with its handler.
 */
public final class LauncherThread {
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("Chrome_ProcessLauncherThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private LauncherThread() {}

    public static boolean runningOnLauncherThread() {
        return handler.getLooper() == Looper.myLooper();
    }
}
