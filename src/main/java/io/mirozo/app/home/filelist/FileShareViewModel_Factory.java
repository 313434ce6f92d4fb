/*
 * A Dagger factory that builds a new FileShareViewModel on each get, taking a RustViewModel from
 * the stored provider at that moment.
 */
package io.mirozo.app.home.filelist;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class FileShareViewModel_Factory implements Factory<FileShareViewModel> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public FileShareViewModel_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    public static FileShareViewModel_Factory create(Provider<RustViewModel> provider) {
        return new FileShareViewModel_Factory(provider);
    }

    /**
     * Being static, newInstance lets code that already holds a RustViewModel build the view model
     * without a factory or provider.
     */
    public static FileShareViewModel newInstance(RustViewModel rustViewModel) {
        return new FileShareViewModel(rustViewModel);
    }

    @Override
    public FileShareViewModel get() {
        // The provider is asked on every call, and whether it returns the same RustViewModel each
        // time depends on that binding's scope.
        return newInstance(this.rustViewModelProvider.get());
    }
}
