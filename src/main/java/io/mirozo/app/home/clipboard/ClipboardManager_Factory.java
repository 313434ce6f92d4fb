/*
 * Dagger factory that builds ClipboardManager from an IUser provider and a RustViewModel provider,
 * reading both again on each get call; newInstance accepts objects the caller already holds.
 */
package io.mirozo.app.home.clipboard;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.user.api.IUser;

public final class ClipboardManager_Factory implements Factory<ClipboardManager> {
    private final Provider<RustViewModel> rustViewModelProvider;
    private final Provider<IUser> userProvider;

    /**
     * Takes the user provider first, the order that newInstance passes to the ClipboardManager
     * constructor.
     */
    public ClipboardManager_Factory(Provider<IUser> provider, Provider<RustViewModel> provider2) {
        this.userProvider = provider;
        this.rustViewModelProvider = provider2;
    }

    public static ClipboardManager_Factory create(Provider<IUser> provider, Provider<RustViewModel> provider2) {
        return new ClipboardManager_Factory(provider, provider2);
    }

    public static ClipboardManager newInstance(IUser iUser, RustViewModel rustViewModel) {
        return new ClipboardManager(iUser, rustViewModel);
    }

    @Override
    public ClipboardManager get() {
        // The user is fetched before the view model, and a new manager is built on every call.
        return newInstance(this.userProvider.get(), this.rustViewModelProvider.get());
    }
}
