/*
 * Holds the arguments of one RecordingInputBarKt.RecordingInputBar call, so invoking it with a
 * Composer repeats that call with the same values and returns Unit. Only invoke reads the fields,
 * copying them into locals in constructor order. Three changed-flag words are refreshed through
 * updateChangedFlags, with the lowest bit ORed into the first, and defaultFlags is passed on as
 * stored. The stored text and callbacks are fixed at construction, so a later invocation repeats
 * the old values rather than picking up new ones.
 */
package io.mirozo.app.business.shared.recording;

import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RecordingInputBarComposable implements Function2 {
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
   public final Function0 onStart;
   public final Function0 onStop;
   public final Function0 onSend;
   public final Function0 onCancel;
   public final Function0 onStartRecord;
   public final Function0 onSendAction;
   public final Function0 onOverlayStart;
   public final Function0 onOverlayCancel;
   public final Function1 onValueChange;
   public final Function1 onTextChange;
   public final Function1 onStateChange;

   /**
    * The parameter order matches RecordingInputBar's parameter order, not the field order. Several
    * adjacent Function0 and Function1 parameters share a type, so a misordered edit
    * still compiles.
    */
   public RecordingInputBarComposable(Modifier modifier, boolean enabled, Function0 onStart, Function0 onStop, String placeholder, Function1 onTextChange, String text, boolean showSend, Function0 onSend, FocusRequester focusRequester, Modifier trailingModifier, OutputTransformation outputTransformation, int maxLength, boolean singleLine, boolean readOnly, Function0 onCancel, Function0 onStartRecord, Function1 onValueChange, Function1 onStateChange, Function0 onOverlayStart, Function0 onOverlayCancel, boolean showPlaceholder, Function0 onSendAction, boolean isEnabled, boolean isRecording, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
      // Same-typed neighbours include onStart and onStop, singleLine and readOnly, onCancel and
      // onStartRecord, onValueChange and onStateChange, onOverlayStart and onOverlayCancel, and
      // isEnabled and isRecording. A misplaced assignment such as this.onOverlayStart =
      // onOverlayCancel still compiles, so check each assignment against its parameter.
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

   /**
    * changedArg is unboxed only to check that it is an Integer; its value is discarded, and the
    * flag words captured at construction drive the call.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      boolean enabled = this.enabled;
      Function0 onStart = this.onStart;
      Function0 onStop = this.onStop;
      String placeholder = this.placeholder;
      Function1 onTextChange = this.onTextChange;
      String text = this.text;
      boolean showSend = this.showSend;
      Function0 onSend = this.onSend;
      FocusRequester focusRequester = this.focusRequester;
      Modifier trailingModifier = this.trailingModifier;
      OutputTransformation outputTransformation = this.outputTransformation;
      int maxLength = this.maxLength;
      boolean singleLine = this.singleLine;
      boolean readOnly = this.readOnly;
      Function0 onCancel = this.onCancel;
      Function0 onStartRecord = this.onStartRecord;
      Function1 onValueChange = this.onValueChange;
      Function1 onStateChange = this.onStateChange;
      Function0 onOverlayStart = this.onOverlayStart;
      Function0 onOverlayCancel = this.onOverlayCancel;
      boolean showPlaceholder = this.showPlaceholder;
      Function0 onSendAction = this.onSendAction;
      boolean isEnabled = this.isEnabled;
      boolean isRecording = this.isRecording;
      // The lowest bit is set only on the first word, which Compose reads as forcing the body to
      // run. changedFlags1 goes through updateChangedFlags without that bit.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      // changedFlags2 is refreshed inline in the argument list and defaultFlags comes straight
      // from the field, the same handling InputModeBarComposable gives its third word and
      // defaults. The twenty-five stored values, then the composer and four flag words, line up by
      // position with RecordingInputBar.
      RecordingInputBarKt.RecordingInputBar(modifier, enabled, onStart, onStop, placeholder, onTextChange, text, showSend, onSend, focusRequester, trailingModifier, outputTransformation, maxLength, singleLine, readOnly, onCancel, onStartRecord, onValueChange, onStateChange, onOverlayStart, onOverlayCancel, showPlaceholder, onSendAction, isEnabled, isRecording, composer, updatedFlags, updatedFlags1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
      return Unit.INSTANCE;
   }
}
