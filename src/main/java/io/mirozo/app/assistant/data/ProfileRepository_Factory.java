/*
 * Dagger factory that builds a ProfileRepository from a RustViewModel. get asks the wrapped
 * provider for a RustViewModel on each call and passes it to newInstance, which invokes the
 * constructor.
 */
package io.mirozo.app.assistant.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public ProfileRepository_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    @Override
    public ProfileRepository get() {
        // Each get yields a newly constructed repository, even when the provider returns the same
        // view model.
        return newInstance(this.rustViewModelProvider.get());
    }

    public static ProfileRepository_Factory create(Provider<RustViewModel> provider) {
        return new ProfileRepository_Factory(provider);
    }

    /**
     * Static construction path that needs no provider, only the view model itself.
     */
    public static ProfileRepository newInstance(RustViewModel rustViewModel) {
        return new ProfileRepository(rustViewModel);
    }
}
