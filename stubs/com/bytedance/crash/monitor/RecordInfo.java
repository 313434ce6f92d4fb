// Stand-in for the crash SDK's snapshot of a monitor session: when it started and ended, how often
// it was flushed, and the app version it ran.
package com.bytedance.crash.monitor;

public final class RecordInfo {
    public final long startTime;
    public final long endTime;
    public final long flushCount;
    public final String appVersion;

    public RecordInfo(long startTime, long endTime, long flushCount, String appVersion) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.flushCount = flushCount;
        this.appVersion = appVersion;
    }
}
