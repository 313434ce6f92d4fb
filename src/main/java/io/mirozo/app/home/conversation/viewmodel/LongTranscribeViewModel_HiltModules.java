/*
 * Registers LongTranscribeViewModel with Hilt through two Dagger modules, each keyed lazily by the
 * view model's class. BindsModule puts the view model into a map of ViewModel bindings, and
 * KeyModule puts true under the same key, marking the class as available.
 */
package io.mirozo.app.home.conversation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LongTranscribeViewModel_HiltModules {

    private LongTranscribeViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {

        private BindsModule() {
        }
        @LazyClassKey(LongTranscribeViewModel.class)
        @Binds
        @IntoMap
        public abstract ViewModel binds(LongTranscribeViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @LazyClassKey(LongTranscribeViewModel.class)
        @Provides
        @IntoMap
        public static boolean provide() {
            return true;
        }
    }
}
