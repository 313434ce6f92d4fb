/*
 * Builds NotesViewModel instances for Dagger from a Context provider and a NotesRepository
 * provider. Each get call asks both providers, the context first and then the repository, and
 * passes the results in that order to newInstance, which hands them to the NotesViewModel
 * constructor.
 */
package io.mirozo.app.home.notes.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.notes.data.NotesRepository;

public final class NotesViewModel_Factory implements Factory<NotesViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  public NotesViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
  }

  @Override
  public NotesViewModel get() {
    // Both providers are queried on every call, so each view model gets whatever instances they
    // return at that moment.
    return newInstance(contextProvider.get(), notesRepositoryProvider.get());
  }

  public static NotesViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    return new NotesViewModel_Factory(contextProvider, notesRepositoryProvider);
  }

  public static NotesViewModel newInstance(Context context, NotesRepository notesRepository) {
    return new NotesViewModel(context, notesRepository);
  }
}
