package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

/**
 * Function3 that replays a clickable call on (Modifier, Composer, Integer). Fields are passed in
 * letter order, b to i, which differs from the constructor's parameter order.
 */
public final class v implements Function3 {

   public final Function0 f;

   public final String e;

   public final String c;

   public final boolean b;

   public final Function0 g;

   public final Function0 i;

   public final boolean h;

   public final Role d;

   public v(boolean enabled, String onClickLabel, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String onLongClickLabel, boolean hasLongClick) {
      this.b = enabled;
      this.c = onClickLabel;
      this.d = role;
      this.e = onLongClickLabel;
      this.f = onClick;
      this.g = onLongClick;
      this.h = hasLongClick;
      this.i = onDoubleClick;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      Modifier modifier = (Modifier)p1;
      Composer composer = (Composer)p2;
      int changed = ((Integer)p3).intValue();
      // As a result, the seventh parameter, stored in e, is passed fourth. onDoubleClick, stored
      // in i, is the last field passed before the Modifier.
      return ClickableKt.c(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, modifier, composer, changed);
   }
}
