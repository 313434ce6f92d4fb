/*
 * Fills the rustViewModel field of an AppDebuggerActivity for Dagger: injectMembers takes a
 * RustViewModel from the provider and hands it to the static setter.
 */
package io.mirozo.app.appdebugger;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class AppDebuggerActivity_MembersInjector implements MembersInjector<AppDebuggerActivity> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public AppDebuggerActivity_MembersInjector(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  public static MembersInjector<AppDebuggerActivity> create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new AppDebuggerActivity_MembersInjector(rustViewModelProvider);
  }

  @Override
  public void injectMembers(AppDebuggerActivity instance) {
    // Asks the provider on every injection, so whether activities share one RustViewModel depends
    // on the provider's scope.
    injectRustViewModel(instance, rustViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so rustViewModel must stay visible within this package.
   */
  public static void injectRustViewModel(AppDebuggerActivity instance, RustViewModel rustViewModel) {
    instance.rustViewModel = rustViewModel;
  }
}
