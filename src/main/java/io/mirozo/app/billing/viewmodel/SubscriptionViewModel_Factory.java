/*
 * Dagger factory that builds a SubscriptionViewModel from four providers. get pulls one value from
 * each provider when it is called and passes them to newInstance, which runs the constructor.
 * Every get call creates a new view model and calls each provider's get again. create is a static
 * way to wrap providers, and newInstance takes ready-made values and skips providers entirely.
 */
package io.mirozo.app.billing.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.billing.data.GooglePlayBillingManager;
import io.mirozo.app.billing.data.SubscriptionRepository;
import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.user.api.IUser;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  /**
   * Four provider fields are stored once in the constructor and read on every get call.
   */
  private final Provider<SubscriptionRepository> repositoryProvider;

  private final Provider<GooglePlayBillingManager> billingManagerProvider;

  private final Provider<RustViewModel> rustViewModelProvider;

  private final Provider<IUser> userProvider;

  public SubscriptionViewModel_Factory(Provider<SubscriptionRepository> repositoryProvider,
      Provider<GooglePlayBillingManager> billingManagerProvider,
      Provider<RustViewModel> rustViewModelProvider, Provider<IUser> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.rustViewModelProvider = rustViewModelProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Providers are read in constructor-argument order: repository, billing manager, Rust view
    // model, then user. If any provider throws, no view model is built.
    return newInstance(repositoryProvider.get(), billingManagerProvider.get(), rustViewModelProvider.get(), userProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<GooglePlayBillingManager> billingManagerProvider,
      Provider<RustViewModel> rustViewModelProvider, Provider<IUser> userProvider) {
    return new SubscriptionViewModel_Factory(repositoryProvider, billingManagerProvider, rustViewModelProvider, userProvider);
  }

  public static SubscriptionViewModel newInstance(SubscriptionRepository repository,
      GooglePlayBillingManager billingManager, RustViewModel rustViewModel, IUser iUser) {
    return new SubscriptionViewModel(repository, billingManager, rustViewModel, iUser);
  }
}
