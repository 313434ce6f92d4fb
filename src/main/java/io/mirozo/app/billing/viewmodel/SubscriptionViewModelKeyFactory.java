/*
 * Dagger factory whose get returns KeyModule.provide(), which is always true, boxed.
 */
package io.mirozo.app.billing.viewmodel;

import dagger.internal.Factory;

public final class SubscriptionViewModelKeyFactory implements Factory {
  @Override
  public final Object get() {
    return SubscriptionViewModel_HiltModules.KeyModule.provide();
  }
}
