// Stand-in for the SDK monitor's queued event, kept until the monitor client is ready.
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

/**
 * Holds the seven arguments of SdkMonitorClient.monitorEvent, which builds one per call.
 */
public class PendingEvent {
    public final String serviceName;
    public final JSONObject category;
    public final JSONObject metric;
    public final JSONObject extraLog;
    public final int status;
    public final long duration;
    public final JSONObject extra;

    public PendingEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog,
            int status, long duration, JSONObject extra) {
        this.serviceName = serviceName;
        this.category = category;
        this.metric = metric;
        this.extraLog = extraLog;
        this.status = status;
        this.duration = duration;
        this.extra = extra;
    }
}
