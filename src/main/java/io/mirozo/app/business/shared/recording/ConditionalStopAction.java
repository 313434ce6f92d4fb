/*
 * Runs onStop only when recording was true and cancelled was false at construction, and always
 * returns Unit.
 */
package io.mirozo.app.business.shared.recording;

import kotlin.Unit;

public final class ConditionalStopAction implements callbacks.ActionCallback {
   public final boolean cancelled;
   public final callbacks.ActionCallback onStop;
   public final boolean recording;

   public ConditionalStopAction(boolean recording, boolean cancelled, callbacks.ActionCallback onStop) {
      this.recording = recording;
      this.cancelled = cancelled;
      this.onStop = onStop;
   }

   @Override
   public final Object invoke() {
      // Both flags are captured once, so later state changes do not affect an action that was
      // already built.
      if (this.recording && !this.cancelled) {
         this.onStop.invoke();
      }

      return Unit.INSTANCE;
   }
}
