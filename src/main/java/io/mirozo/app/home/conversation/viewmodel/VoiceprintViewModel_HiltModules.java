/*
 * Registers VoiceprintViewModel with Hilt through two Dagger modules, each keyed lazily by the
 * view model's class. BindsModule maps the key to the view model as a ViewModel, and KeyModule
 * maps the same key to true, marking the class as available.
 */
package io.mirozo.app.home.conversation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoiceprintViewModel_HiltModules {

    private VoiceprintViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {

        private BindsModule() {
        }
        @LazyClassKey(VoiceprintViewModel.class)
        @Binds
        @IntoMap
        public abstract ViewModel binds(VoiceprintViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @LazyClassKey(VoiceprintViewModel.class)
        @Provides
        @IntoMap
        public static boolean provide() {
            return true;
        }
    }
}
