/*
 * Closes over one Compose MutableState and acts on it when called with no arguments: cases 0 and 1
 * delegate to debug-screen helpers, while the remaining cases write FALSE into the state.
 */
package io.mirozo.app.appdebugger;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DebugScreenStateLambda implements Function0 {
  public final MutableState state;

  public final int caseIndex;

  public DebugScreenStateLambda(MutableState state, int caseIndex) {

    this.caseIndex = caseIndex;
    this.state = state;
  }

  @Override()
  public final Object invoke() {
    switch (caseIndex) {
      case 0: {
      return AppDebuggerActivityKt$DebugScreen$1$1$1$1$2.showDeveloperOptionsTrue(state);
      }
      case 1: {
        return AppDebuggerActivityKt$DebugScreen$4.showDialogFalse(state);
      }
      // Case 2 and the default branch are identical: both set the state to FALSE and return Unit.
      case 2: {
        state.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
      }
      default: {
        state.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
      }
    }
  }
}
