/*
 * Mutable holder for a single timestamp, kept by AnrMonitor2 as timeRecord.
 */
package com.bytedance.crash.anr;

public final class AnrTimestamp {
    public long timestamp;
}
