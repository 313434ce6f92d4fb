/*
 * One Function0 class serves two callbacks that capture no state: variant 0 runs the
 * bottom-overlay action, and any other value runs the share-sheet action.
 */
package io.mirozo.app.home.page;

import kotlin.jvm.functions.Function0;

public final class DefaultSlotLambda implements Function0 {
   // Selects which lambda body this instance runs
   public final int variant;

   public DefaultSlotLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return BottomLayoutOverlayKt$BottomLayoutOverlay$2.runOverlayAction();
         default:
            return ShareBottomSheetKt$ShareBottomSheet$2$2$3$3.runSheetAction();
      }
   }
}
