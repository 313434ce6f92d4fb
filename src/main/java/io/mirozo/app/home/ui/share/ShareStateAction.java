package io.mirozo.app.home.ui.share;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ShareStateAction implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;

  /**
   * Must be an Function0 for variants 0 and 1 and a MutableState otherwise. The cast happens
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
      case 0: return ShareLongImageScreenKt.invokeAction((Function0) state);
      case 1: return ShareLongImageScreenKt.invokeCloseCallback((Function0) state);
      default: return ShareLongImageScreenKt.markClosing((MutableState) state);
    }
  }
}
