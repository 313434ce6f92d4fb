/*
 * Singleton Dagger factory that returns the KeyModule's boolean, boxed, on each get.
 */
package io.mirozo.app.home.ui.share;

import dagger.internal.Factory;

public final class ShareLongImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShareLongImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder, which is created when that holder class
    // first initialises.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShareLongImageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ShareLongImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareLongImageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
