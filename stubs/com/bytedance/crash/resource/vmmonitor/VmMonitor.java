// Stand-in for the crash SDK's (npth) virtual-memory monitor: it keeps its status level and the
// recoveries asked of it (last*); the native memory work is not done on this machine.
package com.bytedance.crash.resource.vmmonitor;

public final class VmMonitor {
    public static final class Status {
        public volatile int level;
    }

    public static final Status status = new Status();
    public static volatile int recoverCount;
    public static volatile int lastMode;
    public static volatile int lastFlags;
    public static volatile int lastState;

    private VmMonitor() {
    }

    public static void recover(int mode, int flags, int state) {
        lastMode = mode;
        lastFlags = flags;
        lastState = state;
        recoverCount++;
    }
}
