/*
 * Dagger modules that register AudioBackupListViewModel in Hilt's view model maps. BindsModule
 * places the view model into a map of ViewModel keyed by its class. KeyModule places a boolean
 * under the same class key.
 */
package io.mirozo.app.home.setting.audio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AudioBackupListViewModel_HiltModules {
    private AudioBackupListViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        /**
         * The private constructors prevent instantiation. Dagger reads only the annotations and
         * the methods.
         */
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(AudioBackupListViewModel.class)
        public abstract ViewModel binds(AudioBackupListViewModel viewModel);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(AudioBackupListViewModel.class)
        public static boolean provide() {
            // The value is always true. The entry is told apart from others by its LazyClassKey.
            return true;
        }
    }
}
