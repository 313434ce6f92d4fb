// Stand-in for the crash SDK's (npth) monitor switches. The native crash library can't be had on
// this machine, so its native monitor and profiler are switched off.
package com.bytedance.crash.monitor;

public final class MonitorSwitch {
    public static volatile boolean nativeMonitorDisabled = true;

    private MonitorSwitch() {
    }

    public static boolean isNativeMonitorDisabled() {
        return nativeMonitorDisabled;
    }

    /** The native ANR profiler needs the same library, so it is switched off too. */
    public static boolean isProfilerDisabled() {
        return nativeMonitorDisabled;
    }
}
