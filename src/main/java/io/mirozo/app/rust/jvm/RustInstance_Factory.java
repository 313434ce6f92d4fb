/*
 * Dagger factory for RustInstance. get takes a RustViewModel from the stored provider and passes
 * it to newInstance, which calls the constructor. create only wraps the provider, so each get asks
 * the provider again and builds a new RustInstance.
 */
package io.mirozo.app.rust.jvm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RustInstance_Factory implements Factory<RustInstance> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public RustInstance_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    public static RustInstance_Factory create(Provider<RustViewModel> provider) {
        return new RustInstance_Factory(provider);
    }

    public static RustInstance newInstance(RustViewModel rustViewModel) {
        return new RustInstance(rustViewModel);
    }

    @Override // javax.inject.Provider
    public RustInstance get() {
        return newInstance(this.rustViewModelProvider.get());
    }
}
