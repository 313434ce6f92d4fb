/*
 * Wraps one callback and runs it according to kind. Kind 0 hands it to
 * DragRecordingOverlayKt$DragRecordingOverlay$3.invokeOnClickAbort and returns that result. Kinds
 * 3 to 5 first log a RecordingInputBar message, kind 6 tolerates a null callback, and every other
 * kind simply invokes it and returns Unit.
 */
package io.mirozo.app.business.shared.recording;

import kotlin.Unit;
import logging.Logger2;

public final class RecordingActionRunner implements callbacks.ActionCallback {
   public final callbacks.ActionCallback action;
   public final int kind;

   public RecordingActionRunner(callbacks.ActionCallback actionCallback, int index) {
      kind = index;
      action = actionCallback;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return DragRecordingOverlayKt$DragRecordingOverlay$3.invokeOnClickAbort(action);
         case 1:
            action.invoke();
            return Unit.INSTANCE;
         case 2:
            action.invoke();
            return Unit.INSTANCE;
         case 3:
            Logger2.log("RecordingInputBar", "InputModeBar overlay recording start", null);
            action.invoke();
            return Unit.INSTANCE;
         case 4:
            Logger2.log("RecordingInputBar", "InputModeBar overlay recording cancel", null);
            action.invoke();
            return Unit.INSTANCE;
         case 5:
            Logger2.log("RecordingInputBar", "InputModeBar overlay require permission", null);
            action.invoke();
            return Unit.INSTANCE;
         case 6:
            callbacks.ActionCallback actionCallback = action;
            // Only this branch checks for null. Kinds 1 to 5, 7 to 9 and the fallback call action
            // directly, so a null callback throws NullPointerException there.
            if (actionCallback != null) {
               actionCallback.invoke();
            }
            return Unit.INSTANCE;
         case 7:
            action.invoke();
            return Unit.INSTANCE;
         case 8:
            action.invoke();
            return Unit.INSTANCE;
         case 9:
            action.invoke();
            return Unit.INSTANCE;
      }
      // Kinds outside 0 to 9 reach this fallback, which behaves like kinds 1, 2, 7, 8 and 9.
      action.invoke();
      return Unit.INSTANCE;
   }
}
