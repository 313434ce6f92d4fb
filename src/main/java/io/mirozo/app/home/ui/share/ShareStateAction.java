package io.mirozo.app.home.ui.share;

import androidx.compose.runtime.MutableState;

import callbacks.ActionCallback;

public final class ShareStateAction implements ActionCallback {
  // Selects which lambda body this instance runs.
  public final int variant;

  /**
   * Must be an ActionCallback for variants 0 and 1 and a MutableState otherwise. The cast happens
   * only when invoke runs.
   */
  public final Object state;

  public ShareStateAction(Object state, int variant) {
    this.variant = variant;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0: return ShareLongImageScreenKt.invokeAction((ActionCallback) state);
      case 1: return ShareLongImageScreenKt.invokeCloseCallback((ActionCallback) state);
      default: return ShareLongImageScreenKt.markClosing((MutableState) state);
    }
  }
}
