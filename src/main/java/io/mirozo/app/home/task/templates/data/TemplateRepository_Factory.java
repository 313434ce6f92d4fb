/*
 * Dagger factory that builds a TemplateRepository around a RustViewModel taken from a provider.
 */
package io.mirozo.app.home.task.templates.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class TemplateRepository_Factory implements Factory<TemplateRepository> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public TemplateRepository_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    @Override
    public TemplateRepository get() {
        // Asks the provider on every get call, so each call builds a new repository. Whether the
        // RustViewModel itself is shared depends on the provider.
        return newInstance(this.rustViewModelProvider.get());
    }

    public static TemplateRepository_Factory create(Provider<RustViewModel> provider) {
        return new TemplateRepository_Factory(provider);
    }

    /**
     * Static path that builds the repository directly and skips the provider.
     */
    public static TemplateRepository newInstance(RustViewModel rustViewModel) {
        return new TemplateRepository(rustViewModel);
    }
}
