/*
 * Dagger factory whose get() returns KeyModule.provide(), autoboxed to Boolean.TRUE.
 */
package io.mirozo.app.home.credits.viewmodel;

import dagger.internal.Factory;

public final class CreditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return CreditsViewModel_HiltModules.KeyModule.provide();
  }
}
