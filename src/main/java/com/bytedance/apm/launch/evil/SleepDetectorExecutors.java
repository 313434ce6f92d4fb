/*
 * Holds one shared single-thread executor whose worker comes from LaunchThreadFactory type 0, so
 * submitted tasks run one at a time, in order.
 */
package com.bytedance.apm.launch.evil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SleepDetectorExecutors {
    public static final ExecutorService executor;

    static {
        final LaunchSleepDetector$State none = LaunchSleepDetector$State.NONE;
        executor = Executors.newSingleThreadExecutor(new LaunchThreadFactory(0));
    }
}
