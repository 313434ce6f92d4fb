/*
 * Wraps one of two AppDebuggerApiImpl actions as a no-argument Kotlin function, choosing by
 * caseIndex when invoked and passing along the stored callback and argument.
 */
package io.mirozo.app.appdebugger;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel;

public final class ApiProviderLambda implements Function0 {
  public final Object arg;

  public final Function0 action;

  public final int caseIndex;

  public ApiProviderLambda(int caseIndex, Function0 action, Object arg) {

    this.caseIndex = caseIndex;
    this.action = action;
    this.arg = arg;
  }

  @Override()
  public final Object invoke() {
    // Index 0 casts arg to LogManagerViewModel and any other index casts it to Context, so a
    // mismatched pair fails with a ClassCastException only when invoked.
    switch (caseIndex) {
      case 0: {
      return AppDebuggerApiImpl.uploadLogsAction(action, (LogManagerViewModel) arg);
      }
      default: {
        return AppDebuggerApiImpl.startVoiceChatFilesAction(action, (Context) arg);
      }
    }
  }
}
