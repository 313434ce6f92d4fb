/*
 * Hilt modules that register LogManagerViewModel in two multibinding maps keyed by its class.
 * KeyModule contributes the value true, and BindsModule binds the view model itself as a
 * ViewModel.
 */
package io.mirozo.app.appdebugger.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LogManagerViewModel_HiltModules {
    private LogManagerViewModel_HiltModules() {
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * LazyClassKey keys the entry by the class name, so LogManagerViewModel need not be loaded
         * when the map is built.
         */
        @Provides
        @IntoMap
        @LazyClassKey(LogManagerViewModel.class)
        public static boolean provide() {
            return true;
        }
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(LogManagerViewModel.class)
        public abstract ViewModel binds(LogManagerViewModel logManagerViewModel);
    }
}
