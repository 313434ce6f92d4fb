/*
 * Holds one parsed thread line: id, name, CPU shares, fault counts.
 */
package com.bytedance.crash.anr;

public final class CpuThreadInfo {
    public int tid;
    public String name;
    public double cpuPercent;
    public double userPercent;
    public double kernelPercent;
    public long minorFaults;
    public long majorFaults;
}
