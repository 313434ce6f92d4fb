/*
 * Dagger factory for the KeyModule marker: get() boxes the boolean from KeyModule.provide(), which
 * returns true. create() returns a single shared instance held by InstanceHolder, built when that
 * holder class is first loaded.
 */
package io.mirozo.app.home.longconversation.viewmodel;

import dagger.internal.Factory;

public final class LongConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LongConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LongConversationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final LongConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LongConversationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
