// Stand-in for the APM SDK's looper monitor: a() sets the hook g once as the main looper's
// message logging.
package com.bytedance.apm.block;

import android.os.Looper;

public final class h_2 {
    public static volatile g_2 g;

    private h_2() {
    }

    public static synchronized void a() {
        if (g == null && Looper.getMainLooper() != null) {
            g = new g_2();
            Looper.getMainLooper().setMessageLogging(g);
        }
    }
}
