// Stand-in for the APM6 hub's factory of the services it registers (R8 merged them into one class,
// the index tells which). The hub's own services are not rebuilt: only the device state (index 12)
// is made, as the activity lifecycle tracker that its lookups cast it to; the others make nothing,
// so their lookups get null.
package com.bytedance.apm6.hub;

import app.network.CallbackConfig;
import lifecycle2.ActivityLifecycleTracker;
import registry.ServiceRegistry;

public final class HubServiceFactory implements ServiceRegistry.Creator {
    public final CallbackConfig config;
    public final int index;

    public HubServiceFactory(int index) {
        this(null, index);
    }

    public HubServiceFactory(CallbackConfig config, int index) {
        this.config = config;
        this.index = index;
    }

    @Override
    public Object create() {
        return index == 12 ? new ActivityLifecycleTracker() : null;
    }
}
