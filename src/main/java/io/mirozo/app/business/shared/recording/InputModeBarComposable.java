/*
 * Holds the arguments of one InputModeBarKt.InputModeBar call, so invoking it with a Composer
 * repeats that call with the same values and returns Unit. The constructor and the call in invoke
 * both follow InputModeBar's parameter order, which differs from the order in which the fields are
 * declared. Only invoke reads the fields. Before the call, three changed-flag words are refreshed
 * through updateChangedFlags, while defaultFlags is passed on exactly as stored.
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

public final class InputModeBarComposable implements Function2 {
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
   public final Function1 onValueChange;
   public final Function0 onStartClick;
   public final Function0 onStopClick;
   public final Function0 onSend;
   public final Function0 onSendAction;
   public final Function1 onTextChange;
   public final Function1 onStateChange;
   public final Function0 onOverlayStart;
   public final Function0 onOverlayCancel;
   public final Function0 onCancel;

   /**
    * Many neighbouring parameters share a type: onStartClick and onStopClick, singleLine and
    * readOnly, onCancel and onSend, onTextChange and onStateChange, onOverlayStart and
    * onOverlayCancel, and showPlaceholder and isEnabled. Swapping two of them still compiles but
    * silently rewires callbacks or flags. Keep this order identical to InputModeBar's and to the
    * argument list in invoke.
    */
   public InputModeBarComposable(Modifier modifier, Modifier outerModifier, String placeholder, Function1 onValueChange, boolean enabled, Function0 onStartClick, Function0 onStopClick, FocusRequester focusRequester, String initialText, OutputTransformation outputTransformation, int maxLength, boolean singleLine, boolean readOnly, Function0 onCancel, Function0 onSend, Function1 onTextChange, Function1 onStateChange, Function0 onOverlayStart, Function0 onOverlayCancel, boolean showSend, Function0 onSendAction, boolean showPlaceholder, boolean isEnabled, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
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

   /**
    * changedArg is only unboxed, so a non-Integer value throws ClassCastException and a null one
    * throws NullPointerException. Its value is discarded, and the flag words captured at
    * construction drive the call instead.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      Modifier outerModifier = this.outerModifier;
      String placeholder = this.placeholder;
      Function1 onValueChange = this.onValueChange;
      boolean enabled = this.enabled;
      Function0 onStartClick = this.onStartClick;
      Function0 onStopClick = this.onStopClick;
      FocusRequester focusRequester = this.focusRequester;
      String initialText = this.initialText;
      OutputTransformation outputTransformation = this.outputTransformation;
      int maxLength = this.maxLength;
      boolean singleLine = this.singleLine;
      boolean readOnly = this.readOnly;
      Function0 onCancel = this.onCancel;
      Function0 onSend = this.onSend;
      Function1 onTextChange = this.onTextChange;
      Function1 onStateChange = this.onStateChange;
      Function0 onOverlayStart = this.onOverlayStart;
      Function0 onOverlayCancel = this.onOverlayCancel;
      boolean showSend = this.showSend;
      Function0 onSendAction = this.onSendAction;
      boolean showPlaceholder = this.showPlaceholder;
      boolean isEnabled = this.isEnabled;
      // Only the first word gets the lowest bit set, which Compose treats as forcing the body to
      // run even if nothing changed. The second and third words pass through updateChangedFlags
      // without that bit.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
      int defaultFlags = this.defaultFlags;
      // The twenty-three stored values, then the composer and four flag words, line up by position
      // with InputModeBar's parameters. Any reordering here must be mirrored in the constructor.
      InputModeBarKt.InputModeBar(modifier, outerModifier, placeholder, onValueChange, enabled, onStartClick, onStopClick, focusRequester, initialText, outputTransformation, maxLength, singleLine, readOnly, onCancel, onSend, onTextChange, onStateChange, onOverlayStart, onOverlayCancel, showSend, onSendAction, showPlaceholder, isEnabled, composer, updatedFlags, updatedFlags1, updatedFlags2, defaultFlags);
      return Unit.INSTANCE;
   }
}
