/*
 * Seven list actions on a NotesViewModel behind one Function0, selected by index. Index 0 is the
 * notes-list refresh, 1 and 2 are refresh and load more on the tag notes screen, 3 clears the
 * selection, 4 deletes the selection, 5 loads the next page, and any other value retries.
 */
package io.mirozo.app.home.notes;

import io.mirozo.app.home.notes.viewmodel.NotesViewModel;

import kotlin.jvm.functions.Function0;

public final class NotesViewModelLambda implements Function0 {
  /**
   * Shared by every branch, and passed to each helper as its only argument.
   */
  public final NotesViewModel viewModel;

  public final int index;

  public NotesViewModelLambda(NotesViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch(this.index) {
      case 0: {
        return NotesTabContentKt$NotesListContent$10$2.onListRefresh(this.viewModel);
      }
      case 1: {
        return TagNotesScreenKt$TagNotesScreen$2.onRefresh(this.viewModel);
      }
      case 2: {
        return TagNotesScreenKt$TagNotesScreen$2.onLoadMore(this.viewModel);
      }
      case 3: {
        return NotesTabContentKt.onClearSelection(this.viewModel);
      }
      case 4: {
        return NotesTabContentKt.onDeleteSelected(this.viewModel);
      }
      case 5: {
        return NotesTabContentKt.onLoadNextPage(this.viewModel);
      }
    }
    return NotesTabContentKt.onRetry(this.viewModel);
  }
}
