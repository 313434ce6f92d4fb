/*
 * Creates a SessionExpiredHandler from a user provider and a passport API provider. get() asks
 * both providers for values, user first, and passes them to the constructor. create only wraps the
 * providers, and newInstance builds the handler directly from values the caller already has.
 */
package io.mirozo.app.assemble.rust;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.passport_api.IPassportGlobalApi;
import io.mirozo.app.user.api.IUser;

public final class SessionExpiredHandler_Factory implements Factory<SessionExpiredHandler> {
    private final Provider<IUser> iUserProvider;
    private final Provider<IPassportGlobalApi> passportGlobalApiProvider;

    public SessionExpiredHandler_Factory(Provider<IUser> provider, Provider<IPassportGlobalApi> provider2) {
        this.iUserProvider = provider;
        this.passportGlobalApiProvider = provider2;
    }

    public static SessionExpiredHandler_Factory create(Provider<IUser> provider, Provider<IPassportGlobalApi> provider2) {
        return new SessionExpiredHandler_Factory(provider, provider2);
    }

    public static SessionExpiredHandler newInstance(IUser iUser, IPassportGlobalApi iPassportGlobalApi) {
        return new SessionExpiredHandler(iUser, iPassportGlobalApi);
    }

    @Override
    public SessionExpiredHandler get() {
        // Builds a new handler on every call. If the user provider throws, the passport provider
        // is never called.
        return newInstance(this.iUserProvider.get(), this.passportGlobalApiProvider.get());
    }
}
