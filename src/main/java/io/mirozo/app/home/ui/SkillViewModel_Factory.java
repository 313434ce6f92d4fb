/*
 * Dagger factory that creates a SkillViewModel from the RustViewModel supplied by its provider.
 */
package io.mirozo.app.home.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class SkillViewModel_Factory implements Factory<SkillViewModel> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public SkillViewModel_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    @Override
    public SkillViewModel get() {
        // Asks the provider on each call, so every get returns a newly built view model.
        return newInstance(this.rustViewModelProvider.get());
    }

    public static SkillViewModel_Factory create(Provider<RustViewModel> provider) {
        return new SkillViewModel_Factory(provider);
    }

    /**
     * Static construction without a provider, for when a RustViewModel is already at hand.
     */
    public static SkillViewModel newInstance(RustViewModel rustViewModel) {
        return new SkillViewModel(rustViewModel);
    }
}
