// Stand-in for the SDK monitor's client. Nothing is sent out: it keeps the events it is given.
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkMonitorClient {
    public final List<PendingEvent> events = new CopyOnWriteArrayList<>();

    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog,
            int status, long duration, JSONObject extra) {
        events.add(new PendingEvent(serviceName, category, metric, extraLog, status, duration, extra));
    }
}
