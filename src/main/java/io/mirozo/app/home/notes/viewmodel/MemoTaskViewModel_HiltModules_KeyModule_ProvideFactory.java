/*
 * Gives KeyModule's boolean to Dagger as a boxed Boolean that is always true. create returns one
 * shared instance from InstanceHolder, whose static field is set when that holder class is first
 * initialised, so the factory object is built only once.
 */
package io.mirozo.app.home.notes.viewmodel;

import dagger.internal.Factory;

public final class MemoTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemoTaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemoTaskViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MemoTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoTaskViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
