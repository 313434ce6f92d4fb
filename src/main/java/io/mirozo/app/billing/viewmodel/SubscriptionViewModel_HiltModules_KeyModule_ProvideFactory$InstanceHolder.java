/*
 * Holds one shared SubscriptionViewModelKeyFactory, created when the class is first initialized;
 * the private constructor prevents instances.
 */
package io.mirozo.app.billing.viewmodel;

final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder {
  static final SubscriptionViewModelKeyFactory INSTANCE = new SubscriptionViewModelKeyFactory();

  private SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder() {
  }
}
