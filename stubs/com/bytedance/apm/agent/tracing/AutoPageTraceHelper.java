// Stand-in for the APM SDK's automatic page trace (com.bytedance APM, not served by any
// registry): it keeps the time of the last page-trace start on this machine and reports nothing.
package com.bytedance.apm.agent.tracing;

import android.os.SystemClock;

public final class AutoPageTraceHelper {
    public static volatile long lastTraceStart;

    private AutoPageTraceHelper() {
    }

    public static void startPageTrace() {
        lastTraceStart = SystemClock.uptimeMillis();
    }
}
