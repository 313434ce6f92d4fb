/*
 * A one-argument callback whose target type depends on variant. For 0 the target is a
 * MutableState, passed together with the reported LayoutCoordinates to the top bar's onPositioned
 * handler. Otherwise the target is a Function1 that receives a share mode.
 */
package io.mirozo.app.home.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import io.mirozo.app.home.ui.data.ShareMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareModeToggleCallback implements Function1 {
   public final int variant;
   public final Object target;

   public ShareModeToggleCallback(Object target, int variant) {
      super();
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0:
            return TaskTopBarKt$TaskTopBar$2.onPositioned((MutableState)this.target, (LayoutCoordinates)value);
         default:
            {
               ((Function1)this.target).invoke(((Boolean)value).booleanValue() ? ShareMode.PAGE_WITH_MESSAGES : ShareMode.PAGE);
               return Unit.INSTANCE;
            }
      }
   }
}
