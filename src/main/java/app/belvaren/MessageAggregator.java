/*
 * Accumulates per-interval dispatch statistics and keeps one pooled record per handler class name.
 * On commit it copies the totals and the longest-running group into the next ring slot as a
 * LongestGroupInfo. Records come from a fixed free list of 30. They go back to it only when reset
 * runs, which commit calls after writing.
 */
package app.belvaren;

import app.apm.event.ReporterHolder;

import buffers.RingBuffer;

import java.util.Collection;
import java.util.HashMap;

public final class MessageAggregator extends MessageInfoBase {

    /**
     * 最长时间的消息
     */
    public PooledMessageInfo current;

    public final RingBuffer ring;
    public final ReporterHolder freeList;
    /**
     * Maps a callback or handler class name to its pooled record for the current interval; reset
     * clears it.
     */
    public final HashMap recordsByName = new HashMap(30);

    public MessageAggregator(RingBuffer ring) {
        freeList = new ReporterHolder();
        for (int i = 0; i < 30; i++) {
            PooledMessageInfo info = new PooledMessageInfo();
            info.next = (PooledMessageInfo) freeList.target;
            freeList.target = info;
        }
        this.ring = ring;
    }

    @Override
    public final void reset() {
        super.reset();
        current = null;
        for (PooledMessageInfo info : (Collection<PooledMessageInfo>) recordsByName.values()) {
            if (info != null) {
                // return the record to the free list
                info.next = (PooledMessageInfo) freeList.target;
                freeList.target = info;
            }
        }
        recordsByName.clear();
    }

    /**
     * Skips an empty aggregate, and unless forced also skips one of 200 ms or less: duration 150
     * is written only when force is true. The slot index is pre-incremented and wraps from 50 to
     * 0.
     */
    public final void commit(boolean force) {
        if ((duration == 0 && count == 0) || (!force && duration <= 200L)) {
            return;
        }

        RingBuffer ring = this.ring;
        if (++ring.index == 50) {
            ring.index = 0;
        }
        LongestGroupInfo report =   ((LongestGroupInfo[]) ring.items)[ring.index];
        report.reset();
        report.wallTime = System.currentTimeMillis();

        // 统计信息
        report.count = count;
        report.duration = duration;
        report.cpuDuration = cpuDuration;
        report.delay = delay;

        // idle
        report.idleCount = idleCount;
        report.idleDuration = idleDuration;
        report.idleCpuDuration = idleCpuDuration;

        // 最耗时的详情
        if (current != null) {
            report.longestGroupCount = current.count;
            report.longestGroupDuration = current.duration;
            report.longestGroupCpuDuration = current.cpuDuration;
            report.longestGroupDelay = current.delay;
        }

        if (current != null) {
            report.summary = current.summary;
            report.detail = current.detail;
            report.what = current.what;
        }

        // Returning the mapped records to the free list here is what lets the recorder find free
        // entries again.
        reset();
    }
}
