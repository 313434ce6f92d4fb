/*
 * Two Dagger modules that enter FileShareViewModel into Hilt's view model maps, keyed lazily by
 * the view model class.
 */
package io.mirozo.app.home.filelist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FileShareViewModel_HiltModules {

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Adds the injected FileShareViewModel as a ViewModel map entry, so Hilt's view model
         * factory can find it by class key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(FileShareViewModel.class)
        public abstract ViewModel binds(FileShareViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(FileShareViewModel.class)
        public static boolean provide() {
            // The boolean entry marks the class key as present, and its value is a constant.
            return true;
        }
    }

    private FileShareViewModel_HiltModules() {
    }
}
