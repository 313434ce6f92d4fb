/*
 * Captures every argument of one RecordingContentKt.ConfirmButtonItem_u919Vh0 call, so invoking it
 * with a Composer repeats that call with the same values. invoke copies the fields into locals,
 * refreshes the two changed-flag words and passes them along with the unchanged flags word. It
 * always returns Unit.
 */
package io.mirozo.app.business.shared.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConfirmButtonComposable implements Function2 {
   public final Modifier modifier;
   public final Integer iconRes;
   public final String label;
   public final Brush background;
   public final long startColor;
   public final long endColor;
   public final int cornerRadius;
   public final boolean enabled;
   public final boolean loading;
   public final Integer badge;
   public final Function0 onClick;
   public final Function2 content;
   public final int changedFlags;
   public final int changedFlags1;
   public final int flags;

   /**
    * content comes before onClick here and in the call, while the field declarations list onClick
    * first. They are Function2 and Function0, so swapping the two would fail to compile rather
    * than silently rewire them.
    */
   public ConfirmButtonComposable(Modifier modifier, Integer iconRes, String label, Brush background, long startColor, long endColor, int cornerRadius, boolean enabled, boolean loading, Integer badge, Function2 content, Function0 onClick, int changedFlags, int changedFlags1, int flags) {
      this.modifier = modifier;
      this.iconRes = iconRes;
      this.label = label;
      this.background = background;
      this.startColor = startColor;
      this.endColor = endColor;
      this.cornerRadius = cornerRadius;
      this.enabled = enabled;
      this.loading = loading;
      this.badge = badge;
      this.content = content;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.flags = flags;
   }

   /**
    * The changed argument is only unboxed, so a non-Integer argument throws ClassCastException;
    * its value is ignored and the stored flag words are used instead.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer) changedArg).intValue();
      Modifier modifier = this.modifier;
      Integer iconRes = this.iconRes;
      String label = this.label;
      Brush background = this.background;
      long startColor = this.startColor;
      long endColor = this.endColor;
      int cornerRadius = this.cornerRadius;
      boolean enabled = this.enabled;
      boolean loading = this.loading;
      Integer badge = this.badge;
      Function2 content = this.content;
      Function0 onClick = this.onClick;
      // The lowest bit is ORed into the first word only. Compose reads that bit as a request to
      // run the body even when no parameter changed. changedFlags1 goes through updateChangedFlags
      // without it, and flags is not updated at all.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      int flags = this.flags;
      RecordingContentKt.ConfirmButtonItem_u919Vh0(modifier, iconRes, label, background, startColor, endColor, cornerRadius, enabled, loading, badge, content, onClick, composer, updatedFlags, updatedFlags1, flags);
      return Unit.INSTANCE;
   }
}
