/*
 * Holds two stored values and, when invoked with three arguments, combines them into one of four
 * calls picked by `kind`. Kinds 0 and 1 call composables, taking a Composer and Integer from p2
 * and p3, while kind 2 and the default use all three arguments as plain data for route building
 * and span application. Any kind other than 0, 1 or 2 reaches the default branch.
 */
package androidx.compose.foundation.contextmenu;

import android.text.Spannable;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;
import androidx.navigation.NavType;
import androidx.navigation.serialization.RouteBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;

import java.util.Map;

/**
 * Function3 that dispatches on `kind`. Only two values are stored; the three invoke arguments supply
 * the rest of each call.
 */
public final class ContextMenuSlotLambda implements Function3 {
   // selects which call this lambda performs
   public final int kind;
   public final Object first;
   public final Object second;

   public ContextMenuSlotLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch (this.kind) {
         case 0:
            // p1 is the ColumnScope that the slot is invoked in, so the stored colors and function
            // apply inside that column.
            return ContextMenuUiKt.e((Function1)this.first, (ContextMenuColors)this.second, (ColumnScope)p1, (Composer)p2, (Integer)p3);
         case 1:
            // The stored `second` is passed before `first` here, and the incoming Modifier comes
            // from p1.
            return SelectionMagnifierKt.a((Function0)this.second, (Function1)this.first, (Modifier)p1, (Composer)p2, (Integer)p3);
         case 2:
            Map navTypes = (Map)this.first;
            RouteBuilder routeBuilder = (RouteBuilder)this.second;
            // Unboxes p1, so it throws a NullPointerException if p1 is null and a
            // ClassCastException if it is not an Integer.
            int i = (Integer)p1;
            String arg = (String)p2;
            NavType type = (NavType)p3;
            return RouteSerializerKt.a(navTypes, routeBuilder, i, arg, type);
         default:
            // Both p2 and p3 are cast to Integer and passed with the SpanStyle from p1 and the
            // stored Spannable and Function4.
            return SpannableExtensions_androidKt.a((Spannable)this.first, (Function4)this.second, (SpanStyle)p1, (Integer)p2, (Integer)p3);
      }
   }

   /**
    * Fixes `kind` to 1 and stores the Function1 in `first`, matching that branch's casts.
    */
   public ContextMenuSlotLambda(Function1 first, Function0 second) {
      this.kind = 1;
      this.second = second;
      this.first = first;
   }
}
