/*
 * Dagger factory for AudioRecoveryViewModel. get pulls a RustViewModel from the provider on each
 * call and passes it to newInstance, which constructs a new view model every time.
 */
package io.mirozo.app.home.setting.audio;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class AudioRecoveryViewModel_Factory
implements Factory<AudioRecoveryViewModel> {
    /**
     * This provider is read lazily on each get, not when the factory is built.
     */
    private final Provider<RustViewModel> rustViewModelProvider;

    public AudioRecoveryViewModel_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    public static AudioRecoveryViewModel_Factory create(Provider<RustViewModel> provider) {
        return new AudioRecoveryViewModel_Factory(provider);
    }

    /**
     * Static path that lets callers build the view model without a factory instance.
     */
    public static AudioRecoveryViewModel newInstance(RustViewModel rustViewModel) {
        return new AudioRecoveryViewModel(rustViewModel);
    }

    @Override
    public AudioRecoveryViewModel get() {
        return AudioRecoveryViewModel_Factory.newInstance((RustViewModel)this.rustViewModelProvider.get());
    }
}
