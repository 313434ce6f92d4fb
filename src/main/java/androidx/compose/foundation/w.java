/*
 * Function3 that replays a clickable call: given a Modifier, a Composer and an Integer, it calls
 * ClickableKt.d with the seven captured values in field order b to h, then those three, and
 * returns the result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

public final class w implements Function3 {

   public final Function0 f;

   public final String e;

   public final String c;

   public final boolean b;

   public final Function0 g;

   public final Function0 h;

   public final Role d;

   /**
    * onLongClickLabel, the last parameter, is stored in e, so it is forwarded fourth, before
    * onClick in f.
    */
   public w(boolean enabled, String onClickLabel, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String onLongClickLabel) {
      this.b = enabled;
      this.c = onClickLabel;
      this.d = role;
      this.e = onLongClickLabel;
      this.f = onClick;
      this.g = onLongClick;
      this.h = onDoubleClick;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      Modifier modifier = (Modifier)p1;
      Composer composer = (Composer)p2;
      int changed = ((Integer)p3).intValue();
      return ClickableKt.d(this.b, this.c, this.d, this.e, this.f, this.g, this.h, modifier, composer, changed);
   }
}
