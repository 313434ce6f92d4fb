// Stand-in for the APM SDK's monitor-log service type: the APM hub registers its monitor-log
// manager under it in the service registry; nothing in the app looks it up.
package com.bytedance.services.apm.api;

public interface IMonitorLogManager {
}
