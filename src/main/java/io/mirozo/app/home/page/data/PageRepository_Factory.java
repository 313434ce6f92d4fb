/*
 * Dagger factory that builds a new PageRepository around a RustViewModel. create wraps a provider,
 * newInstance builds from a given view model, and get combines the two.
 */
package io.mirozo.app.home.page.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class PageRepository_Factory implements Factory<PageRepository> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public PageRepository_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    public static PageRepository_Factory create(Provider<RustViewModel> provider) {
        return new PageRepository_Factory(provider);
    }

    public static PageRepository newInstance(RustViewModel rustViewModel) {
        return new PageRepository(rustViewModel);
    }

    @Override
    public PageRepository get() {
        // Asks the provider for the RustViewModel on every call, so whether repositories share one
        // instance depends on how that provider is scoped.
        return newInstance(this.rustViewModelProvider.get());
    }
}
