package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Chromium's org.chromium.base.ThreadUtils (bundled WebView engine, not shipped here):
 * the engine's UI thread, which is the main thread unless a looper is set with setUiThread(Looper).
 */
public final class ThreadUtils {
    private static Handler sUiThreadHandler;

    private ThreadUtils() {}

    /** Sets the engine's UI thread. */
    public static synchronized void setUiThread(Looper looper) {
        if (sUiThreadHandler == null || sUiThreadHandler.getLooper() != looper) {
            sUiThreadHandler = new Handler(looper);
        }
    }

    /** Asserts that the caller runs on the UI thread. */
    public static void assertOnUiThread() {
        if (!runningOnUiThread()) {
            throw new IllegalStateException("Must be called on the UI thread.");
        }
    }

    public static synchronized Handler getUiThreadHandler() {
        if (sUiThreadHandler == null) {
            sUiThreadHandler = new Handler(Looper.getMainLooper());
        }
        return sUiThreadHandler;
    }

    public static boolean runningOnUiThread() {
        return getUiThreadHandler().getLooper() == Looper.myLooper();
    }
}
