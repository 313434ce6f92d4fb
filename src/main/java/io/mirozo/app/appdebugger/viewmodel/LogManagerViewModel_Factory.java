/*
 * Dagger factory that builds a LogManagerViewModel from a RustViewModel obtained through an
 * injected provider.
 */
package io.mirozo.app.appdebugger.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class LogManagerViewModel_Factory implements Factory<LogManagerViewModel> {
    private final Provider<RustViewModel> rustViewModelProvider;

    public LogManagerViewModel_Factory(Provider<RustViewModel> provider) {
        this.rustViewModelProvider = provider;
    }

    public static LogManagerViewModel_Factory create(Provider<RustViewModel> provider) {
        return new LogManagerViewModel_Factory(provider);
    }

    public static LogManagerViewModel newInstance(RustViewModel rustViewModel) {
        return new LogManagerViewModel(rustViewModel);
    }

    @Override
    public LogManagerViewModel get() {
        // The provider is queried on every call. Each new view model therefore gets whatever
        // RustViewModel the provider returns at that moment. newInstance serves callers that
        // already hold one.
        return newInstance(this.rustViewModelProvider.get());
    }
}
