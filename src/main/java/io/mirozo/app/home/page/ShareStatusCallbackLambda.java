/*
 * A zero-argument callback that reports one fixed ShareStatus, chosen by variant at construction,
 * to the stored listener, and always returns Unit.
 */
package io.mirozo.app.home.page;

import io.mirozo.app.home.ui.data.ShareStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareStatusCallbackLambda implements Function0 {
   public final int variant;
   public final Function1 onShareStatusChanged;

   public ShareStatusCallbackLambda(Function1 onShareStatusChanged, int variant) {
      super();
      this.variant = variant;
      this.onShareStatusChanged = onShareStatusChanged;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            {
               this.onShareStatusChanged.invoke(ShareStatus.RESTRICTED);
               break;
            }
         case 1:
            {
               this.onShareStatusChanged.invoke(ShareStatus.WORKSPACE);
               break;
            }
         // Variants 0 and 1 pick RESTRICTED and WORKSPACE. Any other value, for example 2 or -1,
         // falls through to here and reports PUBLIC.
         default:
            {
               this.onShareStatusChanged.invoke(ShareStatus.PUBLIC);
               break;
            }
      }
      return Unit.INSTANCE;
   }
}
