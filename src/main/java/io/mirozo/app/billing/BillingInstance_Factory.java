/*
 * Dagger factory that assembles a BillingInstance from four dependencies: the deep-link
 * initializer, the billing service, the Google Play billing manager and the current user. The
 * component creates it through create with four providers. Each get then pulls one value from
 * every provider in that same order and passes them to the static newInstance, which calls the
 * BillingInstance constructor.
 */
package io.mirozo.app.billing;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.billing.api.BillingService;
import io.mirozo.app.billing.data.GooglePlayBillingManager;
import io.mirozo.app.billing.deeplink.BillingDeepLinkInitializer;
import io.mirozo.app.user.api.IUser;

public final class BillingInstance_Factory implements Factory<BillingInstance> {
  private final Provider<BillingDeepLinkInitializer> billingDeepLinkInitializerProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<GooglePlayBillingManager> billingManagerProvider;

  private final Provider<IUser> userProvider;

  public BillingInstance_Factory(
      Provider<BillingDeepLinkInitializer> billingDeepLinkInitializerProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<GooglePlayBillingManager> billingManagerProvider, Provider<IUser> userProvider) {
    this.billingDeepLinkInitializerProvider = billingDeepLinkInitializerProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public BillingInstance get() {
    // Every call builds a new BillingInstance and asks all four providers again. Any singleton
    // behaviour comes from the scope applied to this factory.
    return newInstance(billingDeepLinkInitializerProvider.get(), billingServiceProvider.get(), billingManagerProvider.get(), userProvider.get());
  }

  /**
   * The parameter order must match the constructor, because all four parameters are providers and
   * the compiler only checks their types.
   */
  public static BillingInstance_Factory create(
      Provider<BillingDeepLinkInitializer> billingDeepLinkInitializerProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<GooglePlayBillingManager> billingManagerProvider, Provider<IUser> userProvider) {
    return new BillingInstance_Factory(billingDeepLinkInitializerProvider, billingServiceProvider, billingManagerProvider, userProvider);
  }

  /**
   * Usable without providers, for example when the four dependencies are already built.
   */
  public static BillingInstance newInstance(BillingDeepLinkInitializer billingDeepLinkInitializer,
      BillingService billingService, GooglePlayBillingManager billingManager, IUser user) {
    return new BillingInstance(billingDeepLinkInitializer, billingService, billingManager, user);
  }
}
