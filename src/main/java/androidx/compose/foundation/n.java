/*
 * Captures ten tooltip arguments and, when invoked with a Composer and an Integer, replays them to
 * BasicTooltipKt.i when b is 0 or to BasicTooltip_androidKt.a for any other b. Both targets
 * receive the fields in letter order c through k, then the Composer and the unboxed changed int,
 * and the callee's result is returned as is.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

public final class n implements Function2 {

   public final Function2 i;

   // Selects which tooltip composable invoke() forwards to.
   public final int b;

   public final boolean g;

   public final Function2 d;

   public final int k;

   public final Modifier f;

   public final int j;

   public final PopupPositionProvider c;

   public final BasicTooltipState e;

   public final boolean h;

   /**
    * Parameters are stored in letter order c to k, the same order invoke forwards them, so
    * reordering the parameters breaks both calls.
    */
   public n(PopupPositionProvider positionProvider, Function2 leadingContent, BasicTooltipState tooltipState, Modifier modifier, boolean persistent, boolean focusable, Function2 content, int intArg1, int intArg2, int caseIndex) {
      this.b = caseIndex;
      this.c = positionProvider;
      this.d = leadingContent;
      this.e = tooltipState;
      this.f = modifier;
      this.g = persistent;
      this.h = focusable;
      this.i = content;
      this.j = intArg1;
      this.k = intArg2;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.b) {
         case 0: {
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return BasicTooltipKt.i(this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, composer, changed);
         }
         default: {
            Composer composer = (Composer)p1;
            int changed = ((Integer)p2).intValue();
            return BasicTooltip_androidKt.a(this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, composer, changed);
         }
      }
   }
}
