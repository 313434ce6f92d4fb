/*
 * Holds the arguments of a two-argument composable call for one of two targets chosen by kind.
 * Kind 0 calls WaveformViewKt.WaveformView_10LGxhE and kind 1 calls
 * CreditsFragmentKt.showDashedDivider. Both receive the same stored modifier, floats, colour and
 * flag words. The constructor used fixes kind, and invoke always returns Unit.
 */
package io.mirozo.app.business.shared.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import io.mirozo.app.home.credits.CreditsFragmentKt;

import kotlin.Unit;

public final class WaveformComposable implements Function2 {
   public final long color;
   public final int changedFlags;
   public final int changedFlags1;
   public final float amplitudeMax;
   public final float amplitudeMin;
   public final float height;
   public final Modifier modifier;
   public final int kind;

   /**
    * This constructor takes the long colour fourth, after two floats, and sets kind 0. The other
    * constructor takes the colour second and sets kind 1, so the argument types at the call site
    * decide which target runs.
    */
   public WaveformComposable(Modifier modifier, float amplitudeMin, float amplitudeMax, long color, float height, int changedFlags, int changedFlags1) {
      this.kind = 0;
      this.modifier = modifier;
      this.amplitudeMin = amplitudeMin;
      this.amplitudeMax = amplitudeMax;
      this.color = color;
      this.height = height;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object invoke;
      switch (this.kind) {
         case 0:
            Composer waveformComposer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            // Only the waveform branch ORs in the lowest bit and runs updateChangedFlags. The
            // divider branch passes changedFlags and changedFlags1 exactly as stored.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            WaveformViewKt.WaveformView_10LGxhE(this.modifier, this.amplitudeMin, this.amplitudeMax, this.color, this.height, waveformComposer, updateChangedFlags, this.changedFlags1);
            invoke = Unit.INSTANCE;
            break;
         default:
            Composer dividerComposer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            invoke = Unit.INSTANCE;
            CreditsFragmentKt.showDashedDivider(this.modifier, this.amplitudeMin, this.amplitudeMax, this.color, this.height, dividerComposer, this.changedFlags, this.changedFlags1);
            break;
      }
      return invoke;
   }

   /**
    * Takes the colour second, which overload resolution uses to tell this constructor apart from
    * the kind 0 one. The fields are filled the same way, so only kind differs.
    */
   public WaveformComposable(Modifier modifier, long color, float amplitudeMin, float amplitudeMax, float height, int changedFlags, int changedFlags1) {
      this.kind = 1;
      this.modifier = modifier;
      this.color = color;
      this.amplitudeMin = amplitudeMin;
      this.amplitudeMax = amplitudeMax;
      this.height = height;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }
}
