/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, and get() boxes the primitive true.
 * One shared instance lives in InstanceHolder and is created by class initialization on the first
 * create() call.
 */
package io.mirozo.app.home.setting.personalization;

import dagger.internal.Factory;

public final class SkillsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkillsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkillsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final SkillsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
