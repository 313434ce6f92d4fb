/*
 * Holds one shared LarkHandler bound to the main thread's Looper.
 */
package io.mirozo.app.thread;

import android.os.Looper;

public abstract class MainHandlerHolder {
    public static final LarkHandler mainHandler = new LarkHandler(Looper.getMainLooper());
}
