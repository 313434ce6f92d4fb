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
 * Holds every argument of one InputModeBar call, so the same call can be replayed when Compose
 * restarts this scope.
 */
public final class InputModeBarComposable implements Action2 {
   public final boolean enabled;
   public final boolean isEnabled;
   public final FocusRequester focusRequester;
   public final String initialText;
   public final boolean singleLine;
   public final int maxLength;
   public final String placeholder;
   public final boolean readOnly;
   public final boolean showSend;
   public final boolean showPlaceholder;
   public final Modifier modifier;
   public final Modifier outerModifier;
   public final OutputTransformation outputTransformation;
   public final int changedFlags;
   public final int changedFlags1;
   public final int changedFlags2;
   public final int defaultFlags;
   public final ValueCallback2 onValueChange;
   public final ActionCallback onStartClick;
   public final ActionCallback onStopClick;
   public final ActionCallback onSend;
   public final ActionCallback onSendAction;
   public final ValueCallback2 onTextChange;
   public final ValueCallback2 onStateChange;
   public final ActionCallback onOverlayStart;
   public final ActionCallback onOverlayCancel;
   public final ActionCallback onCancel;

   /**
    * The parameter order follows InputModeBar's parameter order, not the field declaration order.
    * Keep the two aligned when adding parameters.
    */
   public InputModeBarComposable(Modifier modifier, Modifier outerModifier, String placeholder, ValueCallback2 onValueChange, boolean enabled, ActionCallback onStartClick, ActionCallback onStopClick, FocusRequester focusRequester, String initialText, OutputTransformation outputTransformation, int maxLength, boolean singleLine, boolean readOnly, ActionCallback onCancel, ActionCallback onSend, ValueCallback2 onTextChange, ValueCallback2 onStateChange, ActionCallback onOverlayStart, ActionCallback onOverlayCancel, boolean showSend, ActionCallback onSendAction, boolean showPlaceholder, boolean isEnabled, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
      this.modifier = modifier;
      this.outerModifier = outerModifier;
      this.placeholder = placeholder;
      this.onValueChange = onValueChange;
      this.enabled = enabled;
      this.onStartClick = onStartClick;
      this.onStopClick = onStopClick;
      this.focusRequester = focusRequester;
      this.initialText = initialText;
      this.outputTransformation = outputTransformation;
      this.maxLength = maxLength;
      this.singleLine = singleLine;
      this.readOnly = readOnly;
      this.onCancel = onCancel;
      this.onSend = onSend;
      this.onTextChange = onTextChange;
      this.onStateChange = onStateChange;
      this.onOverlayStart = onOverlayStart;
      this.onOverlayCancel = onOverlayCancel;
      this.showSend = showSend;
      this.onSendAction = onSendAction;
      this.showPlaceholder = showPlaceholder;
      this.isEnabled = isEnabled;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The composer comes from the restart. The changed argument is unboxed and discarded,
      // because the flags are taken from the captured fields.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      Modifier outerModifier = this.outerModifier;
      String placeholder = this.placeholder;
      ValueCallback2 onValueChange = this.onValueChange;
      boolean enabled = this.enabled;
      ActionCallback onStartClick = this.onStartClick;
      ActionCallback onStopClick = this.onStopClick;
      FocusRequester focusRequester = this.focusRequester;
      String initialText = this.initialText;
      OutputTransformation outputTransformation = this.outputTransformation;
      int maxLength = this.maxLength;
      boolean singleLine = this.singleLine;
      boolean readOnly = this.readOnly;
      ActionCallback onCancel = this.onCancel;
      ActionCallback onSend = this.onSend;
      ValueCallback2 onTextChange = this.onTextChange;
      ValueCallback2 onStateChange = this.onStateChange;
      ActionCallback onOverlayStart = this.onOverlayStart;
      ActionCallback onOverlayCancel = this.onOverlayCancel;
      boolean showSend = this.showSend;
      ActionCallback onSendAction = this.onSendAction;
      boolean showPlaceholder = this.showPlaceholder;
      boolean isEnabled = this.isEnabled;
      // OR-ing in 1 sets the force bit so the replayed call does not skip. updateChangedFlags
      // adjusts the per-parameter state bits before they are reused.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
      // Default flags are passed on unchanged. Only the three changed masks go through
      // updateChangedFlags.
      int defaultFlags = this.defaultFlags;
      // The arguments are positional. Swapping two callbacks of the same type would still compile
      // but wire the wrong handler.
      InputModeBarKt.InputModeBar(modifier, outerModifier, placeholder, onValueChange, enabled, onStartClick, onStopClick, focusRequester, initialText, outputTransformation, maxLength, singleLine, readOnly, onCancel, onSend, onTextChange, onStateChange, onOverlayStart, onOverlayCancel, showSend, onSendAction, showPlaceholder, isEnabled, composer, updatedFlags, updatedFlags1, updatedFlags2, defaultFlags);
      return Unit.INSTANCE;
   }
}
