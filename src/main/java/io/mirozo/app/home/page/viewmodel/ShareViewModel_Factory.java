/*
 * Dagger factory that builds a new ShareViewModel around an IUser. create wraps a provider,
 * newInstance builds from a given user, and get combines the two.
 */
package io.mirozo.app.home.page.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.user.api.IUser;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
    private final Provider<IUser> iUserProvider;

    public ShareViewModel_Factory(Provider<IUser> provider) {
        this.iUserProvider = provider;
    }

    public static ShareViewModel_Factory create(Provider<IUser> provider) {
        return new ShareViewModel_Factory(provider);
    }

    public static ShareViewModel newInstance(IUser iUser) {
        return new ShareViewModel(iUser);
    }

    @Override
    public ShareViewModel get() {
        // The IUser is taken from the provider on every call rather than cached here.
        return newInstance(this.iUserProvider.get());
    }
}
