/*
 * Function0 that runs one static ScrollState check on the captured state c and returns its boolean
 * boxed as an Object: b of 0 calls ScrollState.c, and any other value calls ScrollState.a.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class m0 implements Function0 {

   // Selects which ScrollState check invoke() runs.
   public final int b;

   public final ScrollState c;

   public m0(ScrollState scrollState, int caseIndex) {
      this.b = caseIndex;
      this.c = scrollState;
   }

   @Override
   public final Object invoke() {
      boolean result;
      switch (this.b) {
         case 0:
            result = ScrollState.c(this.c);
            break;
         default:
            result = ScrollState.a(this.c);
      }

      return result;
   }
}
