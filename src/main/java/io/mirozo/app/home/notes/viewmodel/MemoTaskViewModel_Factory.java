/*
 * Builds MemoTaskViewModel instances for Dagger. On each call, get asks the NotesRepository
 * provider for a repository and returns a new view model built by newInstance. create just wraps a
 * provider, so nothing is resolved until get runs.
 */
package io.mirozo.app.home.notes.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.mirozo.app.home.notes.data.NotesRepository;

public final class MemoTaskViewModel_Factory implements Factory<MemoTaskViewModel> {
  private final Provider<NotesRepository> notesRepositoryProvider;

  public MemoTaskViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
  }

  @Override
  public MemoTaskViewModel get() {
    return newInstance(notesRepositoryProvider.get());
  }

  public static MemoTaskViewModel_Factory create(
      Provider<NotesRepository> notesRepositoryProvider) {
    return new MemoTaskViewModel_Factory(notesRepositoryProvider);
  }

  public static MemoTaskViewModel newInstance(NotesRepository notesRepository) {
    return new MemoTaskViewModel(notesRepository);
  }
}
