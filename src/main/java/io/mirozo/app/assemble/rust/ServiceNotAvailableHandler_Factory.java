/*
 * Creates a ServiceNotAvailableHandler from a Context supplier. get() reads the Context each time
 * it is called and passes it to the constructor, while newInstance takes a Context directly.
 */
package io.mirozo.app.assemble.rust;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceNotAvailableHandler_Factory implements Factory<ServiceNotAvailableHandler> {
    private final Provider<Context> contextProvider;

    public ServiceNotAvailableHandler_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ServiceNotAvailableHandler_Factory create(Provider<Context> provider) {
        return new ServiceNotAvailableHandler_Factory(provider);
    }

    public static ServiceNotAvailableHandler newInstance(Context context) {
        return new ServiceNotAvailableHandler(context);
    }

    @Override
    public ServiceNotAvailableHandler get() {
        // Builds a new handler on every call; this factory does not cache one.
        return newInstance(this.contextProvider.get());
    }
}
