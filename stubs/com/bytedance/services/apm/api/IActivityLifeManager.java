// Stand-in for the APM SDK's activity-lifecycle service type: the APM hub registers its lifecycle
// manager under it in the service registry; nothing in the app looks it up.
package com.bytedance.services.apm.api;

public interface IActivityLifeManager {
}
