/*
 * Keeps one HomeRecommendationKeyFactory, created when this holder class is first initialized; the
 * private constructor prevents instances of the holder.
 */
package io.mirozo.app.home.recommendation;

final class HomeRecommendationViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
    static final HomeRecommendationKeyFactory INSTANCE = new HomeRecommendationKeyFactory();

    private HomeRecommendationViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
    }
}
