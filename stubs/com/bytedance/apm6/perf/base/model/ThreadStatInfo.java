// Stand-in for the APM SDK's per-thread stat record: a thread's name and the CPU time it used.
package com.bytedance.apm6.perf.base.model;

public final class ThreadStatInfo {
    public String threadName;
    public long threadCpuTime;
}
