/*
 * Builds a new WelcomeCreditsDialogHandler on each get call from whatever RustViewModel the stored
 * provider yields at that moment.
 */
package io.mirozo.app.home.onboarding;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class WelcomeCreditsDialogHandler_Factory implements Factory<WelcomeCreditsDialogHandler> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public WelcomeCreditsDialogHandler_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public WelcomeCreditsDialogHandler get() {
    // Nothing is cached here, so two get calls make two handlers; they share one RustViewModel
    // only if the provider returns the same instance.
    return newInstance(rustViewModelProvider.get());
  }

  public static WelcomeCreditsDialogHandler_Factory create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new WelcomeCreditsDialogHandler_Factory(rustViewModelProvider);
  }

  public static WelcomeCreditsDialogHandler newInstance(RustViewModel rustViewModel) {
    return new WelcomeCreditsDialogHandler(rustViewModel);
  }
}
