/*
 * A zero-argument callback whose single field holds a Window, a MutableState or a Function0,
 * depending on variant. Variant 0 hands the Window to the share sheet, 1 hands the state to the
 * top bar, and any other value simply runs the stored function.
 */
package io.mirozo.app.home.page;

import android.view.Window;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetActionLambda implements Function0 {
   public final int variant;
   public final Object callback;

   public SheetActionLambda(Object callback, int variant) {
      super();
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return ShareBottomSheetKt$ShareBottomSheet$2.handleWindow((Window)this.callback);
         case 1:
            return TaskTopBarKt$TaskTopBar$2.handleState((MutableState)this.callback);
         default:
            {
               ((Function0)this.callback).invoke();
               return Unit.INSTANCE;
            }
      }
   }
}
