// Stand-in for the APM6 hub's creator of the services it builds from its config (R8 merged them
// into one class, the index tells which). The hub's own services are not rebuilt: only the HTTP
// service (index 3) is made, by handing on to the one the app set on AppHolder; the others make
// nothing, so their lookups get null.
package com.bytedance.apm6.hub;

import apm.AppHolder;
import app.network.CallbackConfig;
import registry.ServiceRegistry;

public final class HubServiceProvider implements ServiceRegistry.Creator {
    public final CallbackConfig config;
    public final int index;

    public HubServiceProvider(CallbackConfig config, int index) {
        this.config = config;
        this.index = index;
    }

    @Override
    public Object create() {
        return index == 3 ? AppHolder.httpService : null;
    }
}
