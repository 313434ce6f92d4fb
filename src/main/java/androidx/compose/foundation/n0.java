/*
 * Adapts ScrollState.b to Function2 by casting p1 to SaverScope and p2 to ScrollState, and returns
 * its result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class n0 implements Function2 {

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ScrollState.b((SaverScope)p1, (ScrollState)p2);
   }
}
