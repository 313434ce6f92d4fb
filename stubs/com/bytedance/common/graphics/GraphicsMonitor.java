// Stand-in for the monitor SDK's GPU load sampler. The GPU counters are a device's and can't be
// read on this machine: a statistics window opens and closes, and its sample is -1.0 (no value).
package com.bytedance.common.graphics;

public final class GraphicsMonitor {
    public static volatile boolean isPause;
    public static volatile long sCollectWindow = 1000L;
    public static volatile double gpuLoadDataOnce;
    public static volatile boolean statistical;

    private GraphicsMonitor() {
    }

    public static void openStatistical() {
        statistical = true;
    }

    public static void closeStatistical() {
        statistical = false;
    }

    public static double getStatisticOnceData() {
        return -1.0D;
    }
}
