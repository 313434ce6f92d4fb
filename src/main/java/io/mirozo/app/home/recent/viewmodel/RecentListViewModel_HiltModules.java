/*
 * Declares two dependency-injection modules keyed by the RecentListViewModel class. BindsModule
 * puts the view model into a map of ViewModel, and KeyModule puts true under the same key into a
 * map of Boolean.
 */
package io.mirozo.app.home.recent.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecentListViewModel_HiltModules {
    @dagger.Module
    public abstract static class BindsModule {

        @Binds
        @IntoMap
        @LazyClassKey(RecentListViewModel.class)
        public abstract ViewModel binds(RecentListViewModel vm);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {

        @Provides
        @IntoMap
        @LazyClassKey(RecentListViewModel.class)
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    /**
     * The private constructor stops instances of this holder.
     */
    private RecentListViewModel_HiltModules() {
    }
}
