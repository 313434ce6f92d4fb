/*
 * Declares two dependency-injection modules keyed by the HomeRecommendationViewModel class.
 * BindsModule adds the view model to a map of ViewModel, and KeyModule adds true under the same
 * key to a map of Boolean.
 */
package io.mirozo.app.home.recommendation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeRecommendationViewModel_HiltModules {
    @dagger.Module
    public abstract static class BindsModule {

        @Binds
        @IntoMap
        @LazyClassKey(HomeRecommendationViewModel.class)
        public abstract ViewModel binds(HomeRecommendationViewModel vm);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {

        @Provides
        @IntoMap
        @LazyClassKey(HomeRecommendationViewModel.class)
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    /**
     * The private constructor prevents instances of this holder.
     */
    private HomeRecommendationViewModel_HiltModules() {
    }
}
