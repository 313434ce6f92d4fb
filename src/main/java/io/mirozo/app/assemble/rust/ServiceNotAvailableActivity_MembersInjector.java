/*
 * Sets the rustViewModel field of a ServiceNotAvailableActivity. injectMembers reads a value from
 * the provider on each call, and the static injectRustViewModel lets callers assign one they
 * already hold.
 */
package io.mirozo.app.assemble.rust;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class ServiceNotAvailableActivity_MembersInjector implements MembersInjector<ServiceNotAvailableActivity> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public ServiceNotAvailableActivity_MembersInjector(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    public static MembersInjector<ServiceNotAvailableActivity> create(Provider<RustViewModel> provider) {
        return new ServiceNotAvailableActivity_MembersInjector(provider);
    }

    public static void injectRustViewModel(ServiceNotAvailableActivity serviceNotAvailableActivity, RustViewModel rustViewModel) {
        // Writes the field directly, so the field must be visible from this package.
        serviceNotAvailableActivity.rustViewModel = rustViewModel;
    }

    @Override
    public void injectMembers(ServiceNotAvailableActivity serviceNotAvailableActivity) {
        // Each call fetches from the provider again, so injecting twice may replace the view
        // model.
        injectRustViewModel(serviceNotAvailableActivity, this.rustViewModelProvider.get());
    }
}
