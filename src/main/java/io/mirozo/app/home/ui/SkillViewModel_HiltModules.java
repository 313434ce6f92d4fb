/*
 * Groups the two Dagger modules that register SkillViewModel in class-keyed view-model maps.
 */
package io.mirozo.app.home.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkillViewModel_HiltModules {

    @dagger.Module
    public static abstract class BindsModule {
        /**
         * Binds SkillViewModel as a ViewModel in a map keyed lazily by its class. The key is
         * written as the class-name string kept in the matching LazyMapKey holder.
         */
        @Binds
        @LazyClassKey(SkillViewModel.class)
        @IntoMap
        public abstract ViewModel binds(SkillViewModel skillViewModel);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        /**
         * Adds an entry under the same class key whose value is always true.
         */
        @Provides
        @LazyClassKey(SkillViewModel.class)
        @IntoMap
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    /**
     * Private constructor; the class only holds the nested modules.
     */
    private SkillViewModel_HiltModules() {
    }
}
