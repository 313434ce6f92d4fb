/*
 * Feeds each interval into one aggregator. Non-null messages are grouped by callback or handler
 * class name into pooled records, and null messages count as idle time; both add to the aggregate
 * duration. An interval over 200 ms first forces out the pending aggregate. Every call ends with
 * an unforced commit, which writes once the total passes 200 ms.
 */
package app.belvaren;

import android.os.Message;

import app.apm.event.ReporterHolder;

import buffers.RingBuffer;

import java.util.HashMap;

public final class MessageTimingRecorder implements MessageRecorder {

    public final RingBuffer ringBuffer = new RingBuffer(4);
    public final MessageAggregator aggregator = new MessageAggregator(ringBuffer);

    @Override
    public final MessageRecorder record(Message message, long duration, long cpuDuration, long uptime) {
        final MessageAggregator aggregator = this.aggregator;
        if (message != null) {
            ReporterHolder freeList = aggregator.freeList;
            HashMap recordsByName = aggregator.recordsByName;
            // Example: a 350 ms message forces out the earlier totals and is then accumulated
            // alone. The closing commit(false) sees 350 > 200 and writes a report with count 1.
            if (duration > 200L) {
                aggregator.commit(true);
            }
            String name;
            if (message.getCallback() != null) {
                name = message.getCallback().getClass().getName();
            } else if (message.getTarget() != null) {
                name = message.getTarget().getClass().getName();
            } else {
                name = "unknown";
            }
            PooledMessageInfo info = (PooledMessageInfo) recordsByName.get(name);
            if (info == null) {
                // take a cleared record from the free list
                info = (PooledMessageInfo) freeList.target;
                if (info != null) {
                    freeList.target = info.next;
                    info.next = null;
                    info.summary = null;
                    info.detail = null;
                    info.delay = Long.MAX_VALUE;
                    info.what = -1;
                    info.duration = 0L;
                    info.cpuDuration = 0L;
                    info.count = 0;
                }
                // A forced commit resets the aggregator and puts the mapped records back on the
                // free list. If the list is still empty, the interval is dropped and this recorder
                // stays active.
                if (info == null) {
                    // free list exhausted: flush the aggregate and try again
                    aggregator.commit(true);
                    info = (PooledMessageInfo) freeList.target;
                    if (info == null) {
                        return this;
                    }
                    freeList.target = info.next;
                    info.next = null;
                    info.summary = null;
                    info.detail = null;
                    info.delay = Long.MAX_VALUE;
                    info.what = -1;
                    info.duration = 0L;
                    info.cpuDuration = 0L;
                    info.count = 0;
                }
                recordsByName.put(name, info);
                info.init(message, uptime);
            }
            info.duration += duration;
            info.cpuDuration += cpuDuration;
            info.count++;
            long delay = PendingRecord.computeDelay(message, uptime);
            if (info.delay > delay) {
                info.delay = delay;
            }
            aggregator.count++;
            // The aggregate delay is set once per interval, from the first message whose computed
            // delay is not positive. That value is offset by the duration already accumulated and
            // capped at 0: −50 with 30 ms accumulated gives −20, while −10 with 30 gives 0.
            if (aggregator.delay == Long.MAX_VALUE) {
                long firstDelay = PendingRecord.computeDelay(message, uptime);
                if (firstDelay <= 0L) {
                    long adjusted = firstDelay + aggregator.duration;
                    if (adjusted > 0L) {
                        aggregator.delay = 0L;
                    } else {
                        aggregator.delay = adjusted;
                    }
                }
            }
            aggregator.duration += duration;
            aggregator.cpuDuration += cpuDuration;
            TimedMessageInfo longest = aggregator.current;
            // current follows the group with the largest summed duration, which commit reports as
            // the longest group.
            if (longest == null || info.duration > longest.duration) {
                aggregator.current = info;
            }
            aggregator.commit(false);
        } else {
            if (duration > 200L) {
                aggregator.commit(true);
            }
            aggregator.idleDuration += duration;
            aggregator.idleCpuDuration += cpuDuration;
            // Idle time also adds to duration, so busy time is duration minus idleDuration. Gaps
            // of 1 ms or less are not counted as idle intervals.
            if (duration > 1L) {
                aggregator.idleCount++;
            }
            aggregator.duration += duration;
            aggregator.cpuDuration += cpuDuration;
            aggregator.commit(false);
        }
        return this;
    }
}
