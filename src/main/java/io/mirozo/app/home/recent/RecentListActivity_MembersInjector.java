/*
 * Dagger members injector that sets RecentListActivity's startupDialogManager field. injectMembers
 * takes a value from the provider on each call and assigns it through the static helper.
 */
package io.mirozo.app.home.recent;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.startupdialog.StartupDialogManager;

public final class RecentListActivity_MembersInjector implements MembersInjector<RecentListActivity> {
    private final Provider<StartupDialogManager> startupDialogManagerProvider;

    public RecentListActivity_MembersInjector(Provider<StartupDialogManager> provider) {
        this.startupDialogManagerProvider = provider;
    }

    public static MembersInjector<RecentListActivity> create(Provider<StartupDialogManager> provider) {
        return new RecentListActivity_MembersInjector(provider);
    }

    public static void injectStartupDialogManager(RecentListActivity recentListActivity, StartupDialogManager startupDialogManager) {
        // Writes the field directly, so the field has to be visible from this package, and any
        // earlier value is replaced on each injection.
        recentListActivity.startupDialogManager = startupDialogManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RecentListActivity recentListActivity) {
        injectStartupDialogManager(recentListActivity, this.startupDialogManagerProvider.get());
    }
}
