// Stand-in for the APM6 hub's monitor-log manager, registered as the monitor-log service; nothing
// in the app calls it.
package com.bytedance.apm6.hub;

import com.bytedance.services.apm.api.IMonitorLogManager;

public final class HubMonitorLogManager implements IMonitorLogManager {
}
