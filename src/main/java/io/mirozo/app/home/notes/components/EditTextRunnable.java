package io.mirozo.app.home.notes.components;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.State;

/**
 * Runnable that passes an edit text and a state to the helper picked by {@code kind}.
 */
public final class EditTextRunnable implements Runnable {
  public final int kind;
  public final AppCompatEditText editText;
  public final State state;

  /**
   * Creates the operation with the captured UI state or callback inputs.
   */
  public EditTextRunnable(AppCompatEditText editText, State state, int kind) {
    this.kind = kind;
    this.editText = editText;
    this.state = state;
  }

  /** Runs the operation with the values captured when this object was created. */
  @Override public final void run() {
    // Kind 0 reports for the body edit text and kind 1 for the meeting segment list. Any other
    // kind reports for the title.
    switch (kind) {
      case 0:
        BodyEditTextKt.reportCursorLine(editText, state);
        return;
      case 1:
        MeetingSegmentListKt.reportCursorLine(editText, state);
        return;
      default:
        TitleEditTextKt.reportCursorLine(editText, state);
    }
  }
}
