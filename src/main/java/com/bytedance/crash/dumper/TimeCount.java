package com.bytedance.crash.dumper;

/**
 * A timestamp paired with an integer count.
 */
public final class TimeCount {
    /**
     * Plain mutable holder; both fields stay zero until assigned.
     */
    public long timestamp;
    public int count;
}
