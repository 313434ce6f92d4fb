/*
 * Dagger factory that builds an AudioBackupListViewModel from a RustViewModel provider. get asks
 * the provider for a RustViewModel and passes it to newInstance. newInstance calls the
 * constructor, so each get returns a new view model.
 */
package io.mirozo.app.home.setting.audio;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class AudioBackupListViewModel_Factory
implements Factory<AudioBackupListViewModel> {
    /**
     * The provider is queried on each get rather than at construction, so no RustViewModel is
     * needed when the factory is built.
     */
    private final Provider<RustViewModel> rustViewModelProvider;

    public AudioBackupListViewModel_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    public static AudioBackupListViewModel_Factory create(Provider<RustViewModel> provider) {
        return new AudioBackupListViewModel_Factory(provider);
    }

    /**
     * Static path that lets callers build the view model without a factory instance.
     */
    public static AudioBackupListViewModel newInstance(RustViewModel rustViewModel) {
        return new AudioBackupListViewModel(rustViewModel);
    }

    @Override
    public AudioBackupListViewModel get() {
        return AudioBackupListViewModel_Factory.newInstance((RustViewModel)this.rustViewModelProvider.get());
    }
}
