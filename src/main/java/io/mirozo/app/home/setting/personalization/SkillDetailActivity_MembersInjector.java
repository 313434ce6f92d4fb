/*
 * Fills the rustViewModel field of a SkillDetailActivity from a RustViewModel provider.
 * injectMembers fetches one value per call and hands it to the static injectRustViewModel, which
 * writes the field directly, so the field must be visible to this package.
 */
package io.mirozo.app.home.setting.personalization;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class SkillDetailActivity_MembersInjector implements MembersInjector<SkillDetailActivity> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public SkillDetailActivity_MembersInjector(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  public static MembersInjector<SkillDetailActivity> create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new SkillDetailActivity_MembersInjector(rustViewModelProvider);
  }

  @Override
  public void injectMembers(SkillDetailActivity instance) {
    injectRustViewModel(instance, rustViewModelProvider.get());
  }

  /**
   * Sets the field from a value the caller already holds, without going through the provider.
   */
  public static void injectRustViewModel(SkillDetailActivity instance,
      RustViewModel rustViewModel) {
    instance.rustViewModel = rustViewModel;
  }
}
