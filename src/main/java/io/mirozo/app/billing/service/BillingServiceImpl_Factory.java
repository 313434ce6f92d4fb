/*
 * Supplies BillingServiceImpl objects to Dagger. The service needs a Context, a
 * GooglePlayBillingManager, a RustViewModel and an IUser. create stores one provider for each;
 * get() resolves all four on every call and passes them through newInstance to the constructor.
 * Each get() therefore yields a new service, while sharing of the four dependencies is decided by
 * the providers supplied.
 */
package io.mirozo.app.billing.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.billing.data.GooglePlayBillingManager;
import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.user.api.IUser;

public final class BillingServiceImpl_Factory implements Factory<BillingServiceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GooglePlayBillingManager> billingManagerProvider;

  private final Provider<RustViewModel> rustViewModelProvider;

  private final Provider<IUser> userProvider;

  public BillingServiceImpl_Factory(Provider<Context> contextProvider,
      Provider<GooglePlayBillingManager> billingManagerProvider,
      Provider<RustViewModel> rustViewModelProvider, Provider<IUser> userProvider) {
    this.contextProvider = contextProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.rustViewModelProvider = rustViewModelProvider;
    this.userProvider = userProvider;
  }

  @Override
  public BillingServiceImpl get() {
    // Resolution order follows the constructor parameters: context, billing manager, view model,
    // then user.
    return newInstance(contextProvider.get(), billingManagerProvider.get(), rustViewModelProvider.get(), userProvider.get());
  }

  public static BillingServiceImpl_Factory create(Provider<Context> contextProvider,
      Provider<GooglePlayBillingManager> billingManagerProvider,
      Provider<RustViewModel> rustViewModelProvider, Provider<IUser> userProvider) {
    return new BillingServiceImpl_Factory(contextProvider, billingManagerProvider, rustViewModelProvider, userProvider);
  }

  /**
   * Builds the service from ready instances; the parameter order must stay in step with the
   * BillingServiceImpl constructor.
   */
  public static BillingServiceImpl newInstance(Context context,
      GooglePlayBillingManager billingManager, RustViewModel rustViewModel, IUser user) {
    return new BillingServiceImpl(context, billingManager, rustViewModel, user);
  }
}
