// Stand-in for the APM SDK's agent service interface, looked up in the service registry to send
// a custom monitor event.
package com.bytedance.services.apm.api;

import org.json.JSONObject;

public interface IApmAgent {
    void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extraLog);
}
