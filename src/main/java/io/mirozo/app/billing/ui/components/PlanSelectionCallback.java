/*
 * A zero-argument callback that forwards a fixed plan string to a one-argument callback, so a
 * click handler can be bound to one plan.
 */
package io.mirozo.app.billing.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

// Passes the selected plan ("monthly" for case 0, otherwise "yearly") to the callback.
public final class PlanSelectionCallback implements Function0 {
  public final Function1 callback;
  public final int caseIndex;

  public PlanSelectionCallback(Function1 callback, int caseIndex) {
    this.caseIndex = caseIndex;
    this.callback = callback;
  }

  @Override
  public Object invoke() {
    // Only 0 selects "monthly"; 1, -1 or any other value selects "yearly". The callback's result
    // is discarded.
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
