/*
 * Wraps a one-argument callback and logs each value under the RecordingInputBar tag before
 * forwarding it. Kind 0 treats the value as a Boolean and logs it through
 * DebuggerUiKt.logErrorWithFlag. Every other kind treats it as a Long duration appended to the
 * message. Either way the callback's own result is dropped and Unit is returned.
 */
package io.mirozo.app.business.shared.recording;

import io.mirozo.app.appdebugger.DebuggerUiKt;

import kotlin.Unit;
import logging.Logger2;

public final class RecordingOverlayCallback2 implements callbacks.ValueCallback2 {
   public final callbacks.ValueCallback2 callback;
   public final int kind;

   public RecordingOverlayCallback2(callbacks.ValueCallback2 valueCallback, int index) {
      kind = index;
      callback = valueCallback;
   }

   @Override
   public final Object invoke(Object value) {
      switch (kind) {
         case 0:
            Boolean b = (Boolean) value;
            DebuggerUiKt.logErrorWithFlag("InputModeBar overlay recording state change: inCancelZone = ", b, "RecordingInputBar", null);
            callback.invoke(b);
            break;
         default:
            Long duration = (Long) value;
            Logger2.log("RecordingInputBar", "InputModeBar overlay recording confirm: duration = " + duration.longValue(), null);
            callback.invoke(duration);
            break;
      }
      return Unit.INSTANCE;
   }
}
