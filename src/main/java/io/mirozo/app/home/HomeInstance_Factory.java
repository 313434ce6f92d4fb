/*
 * Dagger factory that assembles a HomeInstance from four providers: RustViewModel,
 * HomeNotificationManager, ClipboardManager and HomeDeepLinkInitializer. create and the
 * constructor only store the providers and resolve nothing. Each get call pulls one value from
 * every provider and hands them to newInstance, which calls the HomeInstance constructor.
 * newInstance can also be called directly with objects the caller already holds.
 */
package io.mirozo.app.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.clipboard.ClipboardManager;
import io.mirozo.app.home.deeplink.HomeDeepLinkInitializer;
import io.mirozo.app.home.notification.HomeNotificationManager;
import io.mirozo.app.rust.jvm.RustViewModel;

public final class HomeInstance_Factory implements Factory<HomeInstance> {
    private final Provider<ClipboardManager> clipboardManagerProvider;
    private final Provider<HomeDeepLinkInitializer> homeDeepLinkInitializerProvider;
    private final Provider<HomeNotificationManager> notificationManagerProvider;
    private final Provider<RustViewModel> rustViewModelProvider;

    /**
     * Providers arrive in HomeInstance constructor order: view model, notifications, clipboard,
     * then deep-link initializer.
     */
    public HomeInstance_Factory(Provider<RustViewModel> provider, Provider<HomeNotificationManager> provider2, Provider<ClipboardManager> provider3, Provider<HomeDeepLinkInitializer> provider4) {
        this.rustViewModelProvider = provider;
        this.notificationManagerProvider = provider2;
        this.clipboardManagerProvider = provider3;
        this.homeDeepLinkInitializerProvider = provider4;
    }

    public static HomeInstance_Factory create(Provider<RustViewModel> provider, Provider<HomeNotificationManager> provider2, Provider<ClipboardManager> provider3, Provider<HomeDeepLinkInitializer> provider4) {
        return new HomeInstance_Factory(provider, provider2, provider3, provider4);
    }

    public static HomeInstance newInstance(RustViewModel rustViewModel, HomeNotificationManager homeNotificationManager, ClipboardManager clipboardManager, HomeDeepLinkInitializer homeDeepLinkInitializer) {
        return new HomeInstance(rustViewModel, homeNotificationManager, clipboardManager, homeDeepLinkInitializer);
    }

    @Override
    public HomeInstance get() {
        // Java evaluates arguments left to right, so the providers are read view model first and
        // deep-link initializer last, and any side effects of their get calls happen in that
        // order. No value is kept between calls.
        return newInstance(this.rustViewModelProvider.get(), this.notificationManagerProvider.get(), this.clipboardManagerProvider.get(), this.homeDeepLinkInitializerProvider.get());
    }
}
