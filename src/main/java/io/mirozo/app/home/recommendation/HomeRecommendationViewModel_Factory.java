/*
 * Supplies HomeRecommendationViewModel instances to dependency injection from providers of a
 * HomeRecommendationRepository, a UrlLauncher and a Context. The constructor and create only store
 * the providers. Each get call resolves all three and passes them to newInstance, which invokes
 * the view model constructor.
 */
package io.mirozo.app.home.recommendation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.recommendation.data.HomeRecommendationRepository;
import io.mirozo.app.home.utils.UrlLauncher;

public final class HomeRecommendationViewModel_Factory implements Factory<HomeRecommendationViewModel> {
    private final Provider<HomeRecommendationRepository> repositoryProvider;

    private final Provider<UrlLauncher> urlLauncherProvider;

    private final Provider<Context> applicationContextProvider;

    public HomeRecommendationViewModel_Factory(Provider<HomeRecommendationRepository> repositoryProvider,
            Provider<UrlLauncher> urlLauncherProvider, Provider<Context> applicationContextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.urlLauncherProvider = urlLauncherProvider;
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HomeRecommendationViewModel get() {
        // Resolution follows constructor order (repository, URL launcher, then context), and every
        // call builds a new view model.
        return newInstance(this.repositoryProvider.get(), this.urlLauncherProvider.get(), this.applicationContextProvider.get());
    }

    public static HomeRecommendationViewModel_Factory create(
            Provider<HomeRecommendationRepository> repositoryProvider, Provider<UrlLauncher> urlLauncherProvider,
            Provider<Context> applicationContextProvider) {
        return new HomeRecommendationViewModel_Factory(repositoryProvider, urlLauncherProvider,
                applicationContextProvider);
    }

    /**
     * Builds the view model from dependencies already in hand, bypassing the providers.
     */
    public static HomeRecommendationViewModel newInstance(HomeRecommendationRepository repository,
            UrlLauncher urlLauncher, Context context) {
        return new HomeRecommendationViewModel(repository, urlLauncher, context);
    }
}
