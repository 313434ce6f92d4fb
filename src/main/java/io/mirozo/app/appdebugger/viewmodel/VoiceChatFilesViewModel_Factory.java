/*
 * Dagger factory that builds a VoiceChatFilesViewModel from a RustViewModel obtained through an
 * injected provider.
 */
package io.mirozo.app.appdebugger.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class VoiceChatFilesViewModel_Factory implements Factory<VoiceChatFilesViewModel> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public VoiceChatFilesViewModel_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    public static VoiceChatFilesViewModel_Factory create(Provider<RustViewModel> provider) {
        return new VoiceChatFilesViewModel_Factory(provider);
    }

    public static VoiceChatFilesViewModel newInstance(RustViewModel rustViewModel) {
        return new VoiceChatFilesViewModel(rustViewModel);
    }

    @Override
    public VoiceChatFilesViewModel get() {
        // The provider is queried on every call. Each new view model therefore gets whatever
        // RustViewModel the provider returns then. newInstance serves callers that already hold a
        // RustViewModel.
        return newInstance(this.rustViewModelProvider.get());
    }
}
