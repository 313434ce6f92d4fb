/*
 * Supplies SubscriptionRepository objects to Dagger by resolving a RustViewModel and a
 * GooglePlayBillingManager from two providers and passing them to the repository constructor.
 * create only wraps the providers; get() resolves both again on every call, so each call builds a
 * new repository from whatever the providers return at that moment.
 */
package io.mirozo.app.billing.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  private final Provider<GooglePlayBillingManager> billingManagerProvider;

  public SubscriptionRepository_Factory(Provider<RustViewModel> rustViewModelProvider,
      Provider<GooglePlayBillingManager> billingManagerProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return newInstance(rustViewModelProvider.get(), billingManagerProvider.get());
  }

  public static SubscriptionRepository_Factory create(
      Provider<RustViewModel> rustViewModelProvider,
      Provider<GooglePlayBillingManager> billingManagerProvider) {
    return new SubscriptionRepository_Factory(rustViewModelProvider, billingManagerProvider);
  }

  /**
   * Argument order must match the repository constructor: view model first, billing manager
   * second.
   */
  public static SubscriptionRepository newInstance(RustViewModel rustViewModel,
      GooglePlayBillingManager billingManager) {
    return new SubscriptionRepository(rustViewModel, billingManager);
  }
}
