/*
 * Dagger members injector for NoteDetailActivity. Its only job is to set the iUser field from its
 * provider each time injectMembers runs.
 */
package io.mirozo.app.home.notes;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.user.api.IUser;

public final class NoteDetailActivity_MembersInjector implements MembersInjector<NoteDetailActivity> {
  private final Provider<IUser> iUserProvider;

  public NoteDetailActivity_MembersInjector(Provider<IUser> iUserProvider) {
    this.iUserProvider = iUserProvider;
  }

  public static MembersInjector<NoteDetailActivity> create(Provider<IUser> iUserProvider) {
    return new NoteDetailActivity_MembersInjector(iUserProvider);
  }

  @Override
  public void injectMembers(NoteDetailActivity instance) {
    injectIUser(instance, iUserProvider.get());
  }

  public static void injectIUser(NoteDetailActivity instance, IUser iUser) {
    // A direct field write, so the field must be visible from this package.
    instance.iUser = iUser;
  }
}
