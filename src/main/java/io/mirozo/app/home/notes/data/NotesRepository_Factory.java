/*
 * Builds NotesRepository instances for Dagger from a RustViewModel provider. Each get call asks
 * the provider for a RustViewModel and builds a new repository through newInstance. create only
 * wraps the provider, and newInstance skips the provider for callers that already hold a
 * RustViewModel.
 */
package io.mirozo.app.home.notes.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.rust.jvm.RustViewModel;

public final class NotesRepository_Factory implements Factory<NotesRepository> {
  private final Provider<RustViewModel> rustViewModelProvider;

  public NotesRepository_Factory(Provider<RustViewModel> rustViewModelProvider) {
    this.rustViewModelProvider = rustViewModelProvider;
  }

  @Override
  public NotesRepository get() {
    return newInstance(rustViewModelProvider.get());
  }

  public static NotesRepository_Factory create(Provider<RustViewModel> rustViewModelProvider) {
    return new NotesRepository_Factory(rustViewModelProvider);
  }

  public static NotesRepository newInstance(RustViewModel rustViewModel) {
    return new NotesRepository(rustViewModel);
  }
}
