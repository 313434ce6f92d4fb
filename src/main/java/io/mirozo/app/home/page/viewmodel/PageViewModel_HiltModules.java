/*
 * Two Dagger modules that register PageViewModel in Hilt's class-keyed multibinding maps.
 * KeyModule adds a true marker under the PageViewModel key, and BindsModule maps the same key to
 * the PageViewModel instance typed as ViewModel.
 */
package io.mirozo.app.home.page.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PageViewModel_HiltModules {

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(PageViewModel.class)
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
        @LazyClassKey(PageViewModel.class)
        public abstract ViewModel binds(PageViewModel pageViewModel);
    }

    /**
     * Private constructor, because the outer class only groups the two nested modules.
     */
    private PageViewModel_HiltModules() {
    }
}
