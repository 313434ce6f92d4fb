/*
 * Adapts one of two int-to-int helpers on BottomSheetWebViewActivity$onCreate$1 to a Function1,
 * picked by kind; the argument must be an Integer and the int result is boxed on return.
 */
package io.mirozo.app.home.webview;

import kotlin.jvm.functions.Function1;

public final class SheetSizeFunction implements Function1 {
   public final int kind;

   public SheetSizeFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      int intValue = (Integer) value;
      int result;
      // Kind 0 calls identitySecond and every other kind calls identityFirst.
      switch (kind) {
         case 0:
            result = BottomSheetWebViewActivity$onCreate$1.identitySecond(intValue);
            break;
         default:
            result = BottomSheetWebViewActivity$onCreate$1.identityFirst(intValue);
            break;
      }
      return result;
   }
}
