/*
 * Builds SkillsViewModel instances for Dagger from a RustViewModel provider. Each get() asks the
 * provider for a RustViewModel and calls newInstance, so every call returns a new SkillsViewModel.
 * newInstance also lets callers build one from a RustViewModel they already hold.
 */
package io.mirozo.app.home.setting.personalization;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class SkillsViewModel_Factory implements Factory<SkillsViewModel> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public SkillsViewModel_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public SkillsViewModel get() {
    return newInstance(rustViewModelProvider.get());
  }

  public static SkillsViewModel_Factory create(Provider<RustViewModel> rustViewModelProvider) {
    return new SkillsViewModel_Factory(rustViewModelProvider);
  }

  public static SkillsViewModel newInstance(RustViewModel rustViewModel) {
    return new SkillsViewModel(rustViewModel);
  }
}
