/*
 * Dagger members injector that sets TemplateActivity's rustViewModel field. injectMembers asks the
 * provider for a value on each call and writes it through the static injectRustViewModel, which
 * callers can also use directly with a RustViewModel of their choosing.
 */
package io.mirozo.app.home.task.templates;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class TemplateActivity_MembersInjector implements MembersInjector<TemplateActivity> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public TemplateActivity_MembersInjector(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  public static MembersInjector<TemplateActivity> create(
      Provider<RustViewModel> rustViewModelProvider) {
    return new TemplateActivity_MembersInjector(rustViewModelProvider);
  }

  @Override
  public void injectMembers(TemplateActivity instance) {
    injectRustViewModel(instance, rustViewModelProvider.get());
  }

  public static void injectRustViewModel(TemplateActivity instance,
      RustViewModel rustViewModel) {
    // A direct field write, so rustViewModel must not be private in TemplateActivity.
    instance.rustViewModel = rustViewModel;
  }
}
