/*
 * Dagger members injector that fills three RecentListFragment fields, rustViewModel,
 * startupDialogManager and welcomeCreditsDialogHandler, from their providers. injectMembers takes
 * each value from its provider and assigns it through a static helper, one field at a time in a
 * fixed order. The helpers can also be called alone to set a single field.
 */
package io.mirozo.app.home.recent;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler;
import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.startupdialog.StartupDialogManager;

public final class RecentListFragment_MembersInjector implements MembersInjector<RecentListFragment> {
    /**
     * One provider per injected field. Each is asked once per injectMembers call, so the
     * providers' scoping decides whether fragments share instances.
     */
    private final Provider<RustViewModel> rustViewModelProvider;
    private final Provider<StartupDialogManager> startupDialogManagerProvider;
    private final Provider<WelcomeCreditsDialogHandler> welcomeCreditsDialogHandlerProvider;

    public RecentListFragment_MembersInjector(Provider<RustViewModel> rustViewModelProvider, Provider<StartupDialogManager> startupDialogManagerProvider, Provider<WelcomeCreditsDialogHandler> welcomeCreditsDialogHandlerProvider) {
        this.rustViewModelProvider = rustViewModelProvider;
        this.startupDialogManagerProvider = startupDialogManagerProvider;
        this.welcomeCreditsDialogHandlerProvider = welcomeCreditsDialogHandlerProvider;
    }

    public static MembersInjector<RecentListFragment> create(Provider<RustViewModel> rustViewModelProvider, Provider<StartupDialogManager> startupDialogManagerProvider, Provider<WelcomeCreditsDialogHandler> welcomeCreditsDialogHandlerProvider) {
        return new RecentListFragment_MembersInjector(rustViewModelProvider, startupDialogManagerProvider, welcomeCreditsDialogHandlerProvider);
    }

    /**
     * Each helper assigns straight to the fragment's field, replacing any earlier value, and
     * stores null if null is passed.
     */
    public static void injectRustViewModel(RecentListFragment recentListFragment, RustViewModel rustViewModel) {
        recentListFragment.rustViewModel = rustViewModel;
    }

    public static void injectStartupDialogManager(RecentListFragment recentListFragment, StartupDialogManager startupDialogManager) {
        recentListFragment.startupDialogManager = startupDialogManager;
    }

    public static void injectWelcomeCreditsDialogHandler(RecentListFragment recentListFragment, WelcomeCreditsDialogHandler welcomeCreditsDialogHandler) {
        recentListFragment.welcomeCreditsDialogHandler = welcomeCreditsDialogHandler;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RecentListFragment recentListFragment) {
        // Fields are filled in the order rustViewModel, startupDialogManager,
        // welcomeCreditsDialogHandler. If a provider throws, fields already set stay set and the
        // later ones are left unset.
        injectRustViewModel(recentListFragment, this.rustViewModelProvider.get());
        injectStartupDialogManager(recentListFragment, this.startupDialogManagerProvider.get());
        injectWelcomeCreditsDialogHandler(recentListFragment, this.welcomeCreditsDialogHandlerProvider.get());
    }
}
