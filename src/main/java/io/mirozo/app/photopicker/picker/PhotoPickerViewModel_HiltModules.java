/*
 * Holds the two Dagger modules that register PhotoPickerViewModel in Hilt's view model maps, both
 * keyed lazily by its class.
 */
package io.mirozo.app.photopicker.picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhotoPickerViewModel_HiltModules {

    private PhotoPickerViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds the view model into a map of ViewModel keyed by its class.
         */
        @Binds
        @IntoMap
        @LazyClassKey(PhotoPickerViewModel.class)
        public abstract ViewModel binds(PhotoPickerViewModel viewModel);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Contributes true under the view model's class key.
         */
        @Provides
        @IntoMap
        @LazyClassKey(PhotoPickerViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
