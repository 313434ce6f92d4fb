/*
 * Creates ReportViewModel instances for Dagger and reads a RustViewModel from the stored provider
 * on each get. create wraps a provider in a factory, and newInstance builds the view model
 * directly when a RustViewModel is already at hand.
 */
package io.mirozo.app.home.page;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public ReportViewModel_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public ReportViewModel get() {
    return newInstance(rustViewModelProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<RustViewModel> rustViewModelProvider) {
    return new ReportViewModel_Factory(rustViewModelProvider);
  }

  public static ReportViewModel newInstance(RustViewModel rustViewModel) {
    return new ReportViewModel(rustViewModel);
  }
}
