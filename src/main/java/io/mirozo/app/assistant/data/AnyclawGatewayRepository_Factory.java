/*
 * Dagger factory that builds an AnyclawGatewayRepository from a RustViewModel. create wraps a
 * provider, and get pulls a RustViewModel from that provider on each call and hands it to
 * newInstance, which runs the constructor.
 */
package io.mirozo.app.assistant.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class AnyclawGatewayRepository_Factory implements Factory<AnyclawGatewayRepository> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public AnyclawGatewayRepository_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    @Override
    public AnyclawGatewayRepository get() {
        // A new repository is constructed on every get; whether the RustViewModel is shared
        // depends only on what the provider returns.
        return newInstance(this.rustViewModelProvider.get());
    }

    public static AnyclawGatewayRepository_Factory create(Provider<RustViewModel> provider) {
        return new AnyclawGatewayRepository_Factory(provider);
    }

    /**
     * Usable without a factory instance, taking an already obtained RustViewModel directly.
     */
    public static AnyclawGatewayRepository newInstance(RustViewModel rustViewModel) {
        return new AnyclawGatewayRepository(rustViewModel);
    }
}
