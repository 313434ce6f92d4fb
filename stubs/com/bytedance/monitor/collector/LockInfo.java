// Stand-in for the monitor SDK's record of one lock wait, as its (native) lock monitor reports it:
// the kind of record, the waiting thread, how long it waited and where.
package com.bytedance.monitor.collector;

public final class LockInfo {
    public final String type;
    public final String threadName;
    public final long waitMs;
    public final String stack;

    public LockInfo(String type, String threadName, long waitMs, String stack) {
        this.type = type;
        this.threadName = threadName;
        this.waitMs = waitMs;
        this.stack = stack;
    }
}
