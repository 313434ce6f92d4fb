/*
 * Dagger factory that builds DeviceIdService from an AppLogProxy provider; create only stores the
 * provider, and newInstance accepts an AppLogProxy directly.
 */
package io.mirozo.app.device;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.applogapi.AppLogProxy;

public final class DeviceIdService_Factory implements Factory<DeviceIdService> {
    private final Provider<AppLogProxy> appLogProxyProvider;

    public DeviceIdService_Factory(Provider<AppLogProxy> provider) {
        this.appLogProxyProvider = provider;
    }

    public static DeviceIdService_Factory create(Provider<AppLogProxy> provider) {
        return new DeviceIdService_Factory(provider);
    }

    public static DeviceIdService newInstance(AppLogProxy appLogProxy) {
        return new DeviceIdService(appLogProxy);
    }

    @Override
    public DeviceIdService get() {
        return newInstance(this.appLogProxyProvider.get());
    }
}
