/*
 * Handles a send-button click using flags captured at construction. When recording is true, it
 * stores the current time in the shared MutableState and calls onStart. Otherwise, if wasRecording
 * is true and locked is false, it calls onSend only when more than 500 ms have passed since that
 * stored time, and logs the skipped click if not.
 */
package io.mirozo.app.business.shared.recording;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import logging.Logger2;

public final class SendButtonClickAction implements callbacks.ActionCallback {
   public final callbacks.ActionCallback onSend;
   public final callbacks.ActionCallback onStart;
   public final boolean recording;
   public final MutableState startTime;
   public final boolean wasRecording;
   public final boolean locked;

   public SendButtonClickAction(boolean recording, callbacks.ActionCallback onStart, boolean wasRecording, boolean locked, callbacks.ActionCallback onSend, MutableState startTime) {
      this.recording = recording;
      this.onStart = onStart;
      this.wasRecording = wasRecording;
      this.locked = locked;
      this.onSend = onSend;
      this.startTime = startTime;
   }

   @Override
   public final Object invoke() {
      boolean recording = this.recording;
      MutableState startTime = this.startTime;
      if (recording) {
         startTime.setValue(System.currentTimeMillis());
         this.onStart.invoke();
      } else if (this.wasRecording && !this.locked) {
         // startTime must hold a Number, such as the millisecond stamp written by the recording
         // branch. For example, a stamp of 10000 and a click at 10400 give 400, which is logged
         // and ignored, while a click at 10501 sends.
         long duration = System.currentTimeMillis() - ((Number) startTime.getValue()).longValue();
         if (duration > 500L) {
            this.onSend.invoke();
         } else {
            Logger2.log("RecordingInputBar", androidx.compose.ui.graphics.vector.a_2.j(duration, "SendButton: ignoring send click, too soon after stop (", "ms)"), null);
         }
      }

      return Unit.INSTANCE;
   }
}
