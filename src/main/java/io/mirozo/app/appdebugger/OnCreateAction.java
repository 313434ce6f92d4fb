/*
 * Supplies one of two onCreate callbacks bound to a stored activity, chosen by caseIndex when
 * invoked.
 */
package io.mirozo.app.appdebugger;

import app.base.activity.BaseComponentActivity;

import kotlin.jvm.functions.Function0;

public final class OnCreateAction implements Function0 {
  public final BaseComponentActivity activity;

  public final int caseIndex;

  public OnCreateAction(BaseComponentActivity activity, int caseIndex) {

    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override()
  public final Object invoke() {
    // Case 0 casts the activity to AppDebuggerActivity and any other index casts it to
    // VoiceChatFilesActivity, so the index must match the activity passed in.
    switch (caseIndex) {
      case 0: {
      return AppDebuggerActivity$onCreate$1.createDebugAction((AppDebuggerActivity) activity);
      }
      default: {
        return VoiceChatFilesActivity$onCreate$1.finishActivityAction((VoiceChatFilesActivity)  activity);
      }
    }
  }
}
