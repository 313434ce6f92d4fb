// Stand-in for the SDK monitor's cache of events, logs and counters queued before its client exists.
package com.bytedance.framwork.core.sdkmonitor;

import java.util.LinkedList;

public class MonitorCache {
    public final LinkedList<PendingEvent> pendingEvents = new LinkedList<>();
    public final LinkedList<Object> pendingLogs = new LinkedList<>();
    public final LinkedList<Object> pendingCounters = new LinkedList<>();
}
