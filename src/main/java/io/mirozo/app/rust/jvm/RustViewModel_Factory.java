/*
 * Dagger factory for RustViewModel. On every get it takes a RustSessionListener from the injected
 * provider and builds a new view model from it through newInstance. create only wraps the
 * provider.
 */
package io.mirozo.app.rust.jvm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RustViewModel_Factory implements Factory<RustViewModel> {
    /**
     * The provider is queried on each get, so whether view models share a listener depends on how
     * this provider is scoped.
     */
    private final Provider<RustSessionListener> rustDependencyProvider;

    public RustViewModel_Factory(Provider<RustSessionListener> provider) {
        this.rustDependencyProvider = provider;
    }

    public static RustViewModel_Factory create(Provider<RustSessionListener> provider) {
        return new RustViewModel_Factory(provider);
    }

    public static RustViewModel newInstance(RustSessionListener rustSessionListener) {
        return new RustViewModel(rustSessionListener);
    }

    @Override // javax.inject.Provider
    public RustViewModel get() {
        return newInstance(this.rustDependencyProvider.get());
    }
}
