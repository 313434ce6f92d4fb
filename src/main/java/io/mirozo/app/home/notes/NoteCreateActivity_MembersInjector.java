/*
 * Dagger members injector for NoteCreateActivity that sets two fields, rustVm and iUser, from
 * their providers. injectMembers fetches a value from each provider on every call, rustVm first
 * and then iUser. The static setters write the fields directly and can also be used on their own.
 */
package io.mirozo.app.home.notes;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;
import io.mirozo.app.user.api.IUser;

public final class NoteCreateActivity_MembersInjector implements MembersInjector<NoteCreateActivity> {
  private final Provider<RustViewModel> rustVmProvider;

  private final Provider<IUser> iUserProvider;

  public NoteCreateActivity_MembersInjector(Provider<RustViewModel> rustVmProvider,
      Provider<IUser> iUserProvider) {
    this.rustVmProvider = rustVmProvider;
    this.iUserProvider = iUserProvider;
  }

  public static MembersInjector<NoteCreateActivity> create(
      Provider<RustViewModel> rustVmProvider, Provider<IUser> iUserProvider) {
    return new NoteCreateActivity_MembersInjector(rustVmProvider, iUserProvider);
  }

  @Override
  public void injectMembers(NoteCreateActivity instance) {
    // Provider.get runs on every injection, so whether instances are shared depends on the
    // binding's scope, not on this class.
    injectRustVm(instance, rustVmProvider.get());
    injectIUser(instance, iUserProvider.get());
  }

  public static void injectRustVm(NoteCreateActivity instance, RustViewModel rustVm) {
    instance.rustVm = rustVm;
  }

  public static void injectIUser(NoteCreateActivity instance, IUser iUser) {
    instance.iUser = iUser;
  }
}
