/*
 * Dagger factory for KeyModule's boolean map entry. create returns the single instance held by
 * InstanceHolder. get boxes KeyModule.provide's value, which is true.
 */
package io.mirozo.app.home.setting.audio;

import dagger.internal.Factory;

public final class AudioRecoveryViewModel_HiltModules_KeyModule_ProvideFactory
implements Factory<Boolean> {
    public static AudioRecoveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return AudioRecoveryViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return AudioRecoveryViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    }

    /**
     * The nested holder delays creating INSTANCE until create first touches it, and the JVM's
     * class initialization creates it once.
     */
    public static final class InstanceHolder {
        static final AudioRecoveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioRecoveryViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
