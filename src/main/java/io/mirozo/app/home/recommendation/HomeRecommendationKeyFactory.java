/*
 * Untyped factory whose get returns KeyModule.provide, boxed from true to Boolean.TRUE.
 */
package io.mirozo.app.home.recommendation;

import dagger.internal.Factory;

public final class HomeRecommendationKeyFactory implements Factory {
    @Override
    public final Object get() {
        return HomeRecommendationViewModel_HiltModules.KeyModule.provide();
    }
}
