// Stand-in for the APM SDK's settings manager (com.bytedance APM, not served by any registry):
// the settings would come from the APM server, which can't be had here, so it answers from the
// switches set on it on this machine; a switch never set is off.
package com.bytedance.apm.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SlardarConfigManagerImpl {
    public final Map<String, Boolean> metricTypeSwitches = new ConcurrentHashMap<>();
    public final Map<String, Boolean> serviceSwitches = new ConcurrentHashMap<>();

    public boolean getMetricTypeSwitch(String metricName) {
        return Boolean.TRUE.equals(metricTypeSwitches.get(metricName));
    }

    public boolean getServiceSwitch(String serviceName) {
        return Boolean.TRUE.equals(serviceSwitches.get(serviceName));
    }
}
