package io.mirozo.app.business.shared.recording;

import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import callbacks.Action2;
import callbacks.ActionCallback;
import callbacks.ValueCallback2;
import kotlin.Unit;

/**
 * Holds every argument of one RecordingInputBar call, so the call can be replayed when Compose
 * restarts the scope.
 */
public final class RecordingInputBarComposable implements Action2 {
   public final boolean enabled;
   public final boolean isEnabled;
   public final boolean isRecording;
   public final int maxLength;
   public final boolean singleLine;
   public final String placeholder;
   public final String text;
   public final boolean readOnly;
   public final boolean showSend;
   public final boolean showPlaceholder;
   public final Modifier modifier;
   public final Modifier trailingModifier;
   public final OutputTransformation outputTransformation;
   public final FocusRequester focusRequester;
   public final int changedFlags;
   public final int changedFlags1;
   public final int changedFlags2;
   public final int defaultFlags;
   public final ActionCallback onStart;
   public final ActionCallback onStop;
   public final ActionCallback onSend;
   public final ActionCallback onCancel;
   public final ActionCallback onStartRecord;
   public final ActionCallback onSendAction;
   public final callbacks.ActionCallback onOverlayStart;
   public final callbacks.ActionCallback onOverlayCancel;
   public final callbacks.ValueCallback2 onValueChange;
   public final callbacks.ValueCallback2 onTextChange;
   public final callbacks.ValueCallback2 onStateChange;

   /**
    * The parameter order matches RecordingInputBar's parameter order, not the field order. Several
    * adjacent ActionCallback and ValueCallback2 parameters share a type, so a misordered edit
    * still compiles.
    */
   public RecordingInputBarComposable(Modifier modifier, boolean enabled, ActionCallback onStart, ActionCallback onStop, String placeholder, callbacks.ValueCallback2 onTextChange, String text, boolean showSend, ActionCallback onSend, FocusRequester focusRequester, Modifier trailingModifier, OutputTransformation outputTransformation, int maxLength, boolean singleLine, boolean readOnly, ActionCallback onCancel, ActionCallback onStartRecord, callbacks.ValueCallback2 onValueChange, callbacks.ValueCallback2 onStateChange, ActionCallback onOverlayStart, ActionCallback onOverlayCancel, boolean showPlaceholder, ActionCallback onSendAction, boolean isEnabled, boolean isRecording, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.onStart = onStart;
      this.onStop = onStop;
      this.placeholder = placeholder;
      this.onTextChange = onTextChange;
      this.text = text;
      this.showSend = showSend;
      this.onSend = onSend;
      this.focusRequester = focusRequester;
      this.trailingModifier = trailingModifier;
      this.outputTransformation = outputTransformation;
      this.maxLength = maxLength;
      this.singleLine = singleLine;
      this.readOnly = readOnly;
      this.onCancel = onCancel;
      this.onStartRecord = onStartRecord;
      this.onValueChange = onValueChange;
      this.onStateChange = onStateChange;
      this.onOverlayStart = onOverlayStart;
      this.onOverlayCancel = onOverlayCancel;
      this.showPlaceholder = showPlaceholder;
      this.onSendAction = onSendAction;
      this.isEnabled = isEnabled;
      this.isRecording = isRecording;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The changed argument is unboxed and discarded. The flags are taken from the fields.
      Composer composer = (Composer)composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      boolean enabled = this.enabled;
      ActionCallback onStart = this.onStart;
      ActionCallback onStop = this.onStop;
      String placeholder = this.placeholder;
      ValueCallback2 onTextChange = this.onTextChange;
      String text = this.text;
      boolean showSend = this.showSend;
      ActionCallback onSend = this.onSend;
      FocusRequester focusRequester = this.focusRequester;
      Modifier trailingModifier = this.trailingModifier;
      OutputTransformation outputTransformation = this.outputTransformation;
      int maxLength = this.maxLength;
      boolean singleLine = this.singleLine;
      boolean readOnly = this.readOnly;
      ActionCallback onCancel = this.onCancel;
      ActionCallback onStartRecord = this.onStartRecord;
      ValueCallback2 onValueChange = this.onValueChange;
      ValueCallback2 onStateChange = this.onStateChange;
      ActionCallback onOverlayStart = this.onOverlayStart;
      ActionCallback onOverlayCancel = this.onOverlayCancel;
      boolean showPlaceholder = this.showPlaceholder;
      ActionCallback onSendAction = this.onSendAction;
      boolean isEnabled = this.isEnabled;
      boolean isRecording = this.isRecording;
      // OR-ing in 1 sets the force bit so the replayed call does not skip. Only this first mask
      // gets it.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      // The third mask is updated inline in the argument list. defaultFlags is passed unchanged.
      RecordingInputBarKt.RecordingInputBar(modifier, enabled, onStart, onStop, placeholder, onTextChange, text, showSend, onSend, focusRequester, trailingModifier, outputTransformation, maxLength, singleLine, readOnly, onCancel, onStartRecord, onValueChange, onStateChange, onOverlayStart, onOverlayCancel, showPlaceholder, onSendAction, isEnabled, isRecording, composer, updatedFlags, updatedFlags1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
      return Unit.INSTANCE;
   }
}
