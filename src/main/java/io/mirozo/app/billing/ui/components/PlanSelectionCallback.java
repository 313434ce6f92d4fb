package io.mirozo.app.billing.ui.components;

import callbacks.ActionCallback;
import callbacks.ValueCallback2;

import kotlin.Unit;

// Passes the selected plan ("monthly" for case 0, otherwise "yearly") to the callback.
public final class PlanSelectionCallback implements ActionCallback {
  public final ValueCallback2 callback;
  public final int caseIndex;

  public PlanSelectionCallback(ValueCallback2 callback, int caseIndex) {
    this.caseIndex = caseIndex;
    this.callback = callback;
  }

  @Override
  public Object invoke() {
    // Any caseIndex other than 0, including a negative one, reports "yearly". Receivers match on
    // these exact strings.
    switch (caseIndex) {
      case 0:
        callback.invoke("monthly");
        break;
      default:
        callback.invoke("yearly");
        break;
    }
    return Unit.INSTANCE;
  }
}
