// Stand-in for the APM SDK's factory of its internal services (R8 merged them into one class, the
// index tells which). Those services are not rebuilt: it makes nothing, so their lookups get null.
package com.bytedance.apm.internal;

import registry.ServiceRegistry;

public final class InternalServiceFactory implements ServiceRegistry.Creator {
    public final int index;

    public InternalServiceFactory(int index) {
        this.index = index;
    }

    @Override
    public Object create() {
        return null;
    }
}
