// Stand-in for the APM SDK's settings manager (com.bytedance APM, not served by any registry):
// the settings would come from the APM server, which can't be had here, so it answers from the
// switches set on it on this machine; a switch never set is off.
package com.bytedance.apm.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SlardarConfigManagerImpl {
    public final Map<String, Boolean> metricTypeSwitches = new ConcurrentHashMap<>();
    public final Map<String, Boolean> serviceSwitches = new ConcurrentHashMap<>();
    public volatile boolean localOnly;
    public volatile Object urlProvider;
    public volatile android.content.Context context;
    public volatile int fetchCount;

    public void initParams(boolean localOnly, Object urlProvider, android.content.Context context) {
        this.localOnly = localOnly;
        this.urlProvider = urlProvider;
        this.context = context;
    }

    /** The APM server can't be had: a fetch is only counted; the switches stay as set here. */
    public void fetchConfig() {
        fetchCount++;
    }

    public boolean getMetricTypeSwitch(String metricName) {
        return Boolean.TRUE.equals(metricTypeSwitches.get(metricName));
    }

    public boolean getServiceSwitch(String serviceName) {
        return Boolean.TRUE.equals(serviceSwitches.get(serviceName));
    }
}
