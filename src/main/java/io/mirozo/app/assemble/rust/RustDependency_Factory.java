/*
 * Builds RustDependency from three providers, one each for the passport API, the session-expired
 * handler and the service-not-available handler. get() asks each provider for a value on every
 * call and passes the values to the constructor in that fixed order. This class creates a new
 * RustDependency each time; whether the arguments are shared depends on the providers. newInstance
 * skips the providers when the three values are already at hand.
 */
package io.mirozo.app.assemble.rust;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.passport_api.IPassportGlobalApi;

public final class RustDependency_Factory implements Factory<RustDependency> {
    private final Provider<IPassportGlobalApi> passportGlobalApiProvider;
    private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;
    private final Provider<ServiceNotAvailableHandler> serviceNotAvailableHandlerProvider;

    public RustDependency_Factory(Provider<IPassportGlobalApi> passportGlobalApiProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider, Provider<ServiceNotAvailableHandler> serviceNotAvailableHandlerProvider) {
        this.passportGlobalApiProvider = passportGlobalApiProvider;
        this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
        this.serviceNotAvailableHandlerProvider = serviceNotAvailableHandlerProvider;
    }

    /**
     * Only wraps the three providers; none of them is called until get().
     */
    public static RustDependency_Factory create(Provider<IPassportGlobalApi> passportGlobalApiProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider, Provider<ServiceNotAvailableHandler> serviceNotAvailableHandlerProvider) {
        return new RustDependency_Factory(passportGlobalApiProvider, sessionExpiredHandlerProvider, serviceNotAvailableHandlerProvider);
    }

    public static RustDependency newInstance(IPassportGlobalApi iPassportGlobalApi, SessionExpiredHandler sessionExpiredHandler, ServiceNotAvailableHandler serviceNotAvailableHandler) {
        return new RustDependency(iPassportGlobalApi, sessionExpiredHandler, serviceNotAvailableHandler);
    }

    @Override
    public RustDependency get() {
        // The providers are called left to right, so a provider that fails stops construction
        // before the later ones run.
        return newInstance(this.passportGlobalApiProvider.get(), this.sessionExpiredHandlerProvider.get(), this.serviceNotAvailableHandlerProvider.get());
    }
}
