/*
 * Holds a crash monitor's session state (session id, app version, start and end times, custom id
 * and data) and sends logged events into a shared event buffer. recordEvent gets the buffer
 * through getEventBuffer and filters each event by a pending cap or by the buffer's sampling
 * config. It then appends an entry stamped with the calling thread and time, and arranges one
 * delayed flush on the default work thread. The buffer and flush task are each created once per
 * monitor, on first use.
 */
package com.bytedance.crash.monitor;

import android.text.TextUtils;

import com.bytedance.crash.runtime.DefaultWorkThread;
import com.bytedance.crash.CrashContext2;
import grammar.GrammarBuilder;
import app.network.CallbackConfig;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BaseMonitor {

    public GrammarBuilder config;
    public final CrashContext2 crashContext;
    /**
     * Session fields are volatile, so values written by one thread are visible to other threads
     * reading them through the getters without locking.
     */
    public volatile long lastSeq;
    public volatile String sessionId;
    public volatile String appVersion;
    public volatile long startTime;
    public volatile String processTag;
    public volatile long endTime;
    public volatile String customId;
    public volatile long flushCount;
    /**
     * A concurrent map lets several threads add custom entries at once; it rejects null keys and
     * values.
     */
    public final Map<String, String> customData = new java.util.concurrent.ConcurrentHashMap<>();

    public events.EventBuffer eventBuffer;
    public events.CrashReporter flushTask;

    public String getProcessTag() {
        return processTag;
    }

    public Map getExtras() {
        return null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public BaseMonitor(String id, String appVersion, long timestamp, long endTime) {
        this(new CrashContext2(), id, appVersion, timestamp, endTime);
    }

    public BaseMonitor(CrashContext2 crashContext, String id, String appVersion, long timestamp, long endTime) {
        this.crashContext = crashContext;
        this.sessionId = id;
        this.appVersion = appVersion;
        startTime = timestamp;
        flushCount = 0;
        this.endTime = endTime;
    }

    /**
     * Leaves session id, version and times unset (null or 0) for callers to fill in later.
     */
    public BaseMonitor(CrashContext2 crashContext) {
        this.crashContext = crashContext;
    }

    /**
     * Prefers customId whenever it is non-empty; for example, with customId null, resolveId("a")
     * returns "a".
     */
    public String resolveId(String id) {
        return TextUtils.isEmpty(customId) ? id : customId;
    }

    public String getDeviceId(String fallback) {
        return resolveId(fallback);
    }

    public long getUid() {
        return lastSeq;
    }

    /**
     * Creates one CrashReporter per monitor on first use; the second null check inside the lock
     * stops two racing threads from each creating one.
     */
    public events.CrashReporter getFlushTask() {
        if (flushTask == null) {
            synchronized (this) {
                if (flushTask == null) {
                    flushTask = new events.CrashReporter(this);
                }
            }
        }
        return flushTask;
    }

    /**
     * Uses the same once-only creation as getFlushTask, guarded by this monitor's lock.
     */
    public final events.EventBuffer getEventBuffer() {
        if (eventBuffer == null) {
            synchronized (this) {
                if (eventBuffer == null) {
                    eventBuffer = new events.EventBuffer(this);
                }
            }
        }
        return eventBuffer;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getLastSeq() {
        return lastSeq;
    }

    /**
     * Copies the current times and version into a new RecordInfo, so later changes to this
     * monitor's fields are not seen through it.
     */
    public RecordInfo createSnapshot() {
        RecordInfo snapshot = new RecordInfo(startTime, endTime, 0L, appVersion);
        return snapshot;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    // Without a sampling config, events are held in a pending list capped at 100 entries;
    // once a config is present, only sampled events are kept.
    public final void recordEvent(String summary, int type, JSONObject log, JSONObject extraLog) {
        events.EventBuffer eventBuffer = getEventBuffer();
        // pendingCount is static, so the cap is shared by every monitor rather than counted per
        // instance.
        AtomicInteger eventCount = events.EventBuffer.pendingCount;
        if (TextUtils.isEmpty(summary)) {
            return;
        }

        int max = 100;
        // The test is count > 100, so an event is still accepted at exactly 100; the count can
        // reach 101 before further events are dropped.
        if (eventBuffer.callbackConfig == null && eventCount.get() > max) {
            return;
        }

        CallbackConfig callbackConfig = eventBuffer.callbackConfig;
        // With a config present, each summary is checked against its sampling decision; unsampled
        // events are dropped and never counted.
        if (callbackConfig != null && !callbackConfig.isServiceSampled(summary)) {
            return;
        }

        String thread = Thread.currentThread().getName();
        long ts = System.currentTimeMillis();

        events.EventEntry entry = new events.EventEntry();
        entry.threadName = thread;
        entry.timestamp = ts;
        entry.summary = summary;
        entry.type = type;
        entry.log = log;
        entry.extraLog = extraLog;

        // The target list follows the same config test as the cap check, so pendingEvents only
        // grows while no config is set.
        if (eventBuffer.callbackConfig == null) {
            eventBuffer.pendingEvents.add(entry);
            eventCount.addAndGet(1);
        } else {
            eventBuffer.sampledEvents.add(entry);
            events.EventBuffer.sampledCount.addAndGet(1);
        }

        // Both the static flag and the task's own flag must be clear before posting, and any
        // earlier posting is removed first, so at most one 30-second flush is queued.
        if (!events.EventBuffer.flushScheduled) {
            events.DelayedFlush task = events.DelayedFlush.INSTANCE;
            if (!task.scheduled) {
                task.scheduled = true;
                events.EventBuffer.flushScheduled = true;
                long delay = 30000L;
                DefaultWorkThread.removeCallbacks(task);
                DefaultWorkThread.postDelayed(delay, task);
            }
        }
    }

}
