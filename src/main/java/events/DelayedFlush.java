package events;

import com.bytedance.crash.monitor.BaseCrashRecord;

/**
 * The flush BaseMonitor.recordEvent schedules: clears both "scheduled" flags, then runs the flush
 * task of every record.
 */
public final class DelayedFlush implements Runnable {
    public static final DelayedFlush INSTANCE = new DelayedFlush();
    public volatile boolean scheduled;

    @Override
    public void run() {
        scheduled = false;
        EventBuffer.flushScheduled = false;
        Object[] records;
        synchronized (BaseCrashRecord.instances) {
            records = BaseCrashRecord.instances.toArray();
        }
        for (Object record : records) {
            ((BaseCrashRecord) record).getFlushTask().run();
        }
    }
}
