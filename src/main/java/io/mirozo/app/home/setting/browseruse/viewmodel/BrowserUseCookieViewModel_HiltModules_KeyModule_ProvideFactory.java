/*
 * Dagger factory for the KeyModule marker. get() boxes the true returned by KeyModule.provide(),
 * and create() returns the single instance in InstanceHolder.
 */
package io.mirozo.app.home.setting.browseruse.viewmodel;

import dagger.internal.Factory;

public final class BrowserUseCookieViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrowserUseCookieViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowserUseCookieViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder on first access to INSTANCE, so the shared factory is
     * created lazily and only once.
     */
    static final BrowserUseCookieViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserUseCookieViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
