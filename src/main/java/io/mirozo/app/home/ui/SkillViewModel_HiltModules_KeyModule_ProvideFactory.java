/*
 * Single-instance Dagger factory for the key-module entry, which always yields true.
 */
package io.mirozo.app.home.ui;

import dagger.internal.Factory;

public final class SkillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Holder class, so the single instance is created only when create first touches it.
     */
    public static final class InstanceHolder {
        static final SkillViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public Boolean get() {
        // Boxes the result of KeyModule.provide on each call to get.
        return Boolean.valueOf(provide());
    }

    public static SkillViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return SkillViewModel_HiltModules.KeyModule.provide();
    }
}
