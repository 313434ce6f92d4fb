/*
 * Provides KeyModule's constant true to the Dagger graph through one stateless factory that is
 * shared by all callers. create hands back the holder's single instance, created when the holder
 * class is first used. Both get and provide delegate to KeyModule.provide, which always yields
 * true.
 */
package io.mirozo.app.home.conversation.viewmodel;

import dagger.internal.Factory;

public final class VoiceprintViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceprintViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiceprintViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final VoiceprintViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceprintViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
