/*
 * Defers one of two calls, picked by mode, each taking the two stored booleans. Mode 0 passes the
 * flags and the NotesRepository to
 * NotesRepository$registerNoteRecoveryObserver$1.runTasksChangedLambda, and mode 1 calls a on the
 * AwSettings with them.
 */
package io.mirozo.app.home.notes.data;

import org.chromium.android_webview.AwSettings;

public final class NoteRecoveryTask implements Runnable {
  public final /* synthetic */ Object target;
  public final /* synthetic */ boolean flagOne;
  public final /* synthetic */ boolean flagTwo;
  public final /* synthetic */ int mode;

  public /* synthetic */ NoteRecoveryTask(AwSettings awSettings, boolean flagOne, boolean flagTwo) {
    this.mode = 1;
    this.target = awSettings;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
  }

  public @Override final void run() {
    // Every mode other than 0 falls to the default branch, which casts target to AwSettings.
    switch (this.mode) {
      case 0:
        NotesRepository repository = (NotesRepository)this.target;
        NotesRepository$registerNoteRecoveryObserver$1.runTasksChangedLambda(flagOne, flagTwo, repository);
        return;
      default:
        ((AwSettings)this.target).a(this.flagOne, this.flagTwo);
        return;
    }
  }

  public /* synthetic */ NoteRecoveryTask(boolean flagOne, boolean flagTwo, NotesRepository repository) {
    this.mode = 0;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.target = repository;
  }

}
