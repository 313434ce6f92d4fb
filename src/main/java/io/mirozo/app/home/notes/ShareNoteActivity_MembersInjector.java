/*
 * Dagger members injector for ShareNoteActivity that sets the iUser field from its provider on
 * each injectMembers call.
 */
package io.mirozo.app.home.notes;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.mirozo.app.user.api.IUser;

public final class ShareNoteActivity_MembersInjector implements MembersInjector<ShareNoteActivity> {
  private final Provider<IUser> iUserProvider;

  public ShareNoteActivity_MembersInjector(Provider<IUser> iUserProvider) {
    this.iUserProvider = iUserProvider;
  }

  public static MembersInjector<ShareNoteActivity> create(Provider<IUser> iUserProvider) {
    return new ShareNoteActivity_MembersInjector(iUserProvider);
  }

  @Override
  public void injectMembers(ShareNoteActivity instance) {
    injectIUser(instance, iUserProvider.get());
  }

  public static void injectIUser(ShareNoteActivity instance, IUser iUser) {
    // A direct field write, so the field must be reachable from this package and not final.
    instance.iUser = iUser;
  }
}
