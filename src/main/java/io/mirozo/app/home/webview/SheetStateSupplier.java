/*
 * Turns a Compose MutableState into a Function0 that, on each invoke rather than at construction,
 * passes the state to one of two helpers from the bottom sheet activity's onCreate, chosen by
 * kind, and returns their result.
 */
package io.mirozo.app.home.webview;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SheetStateSupplier implements Function0 {
   public final int kind;
   public final MutableState state;

   public SheetStateSupplier(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Only kind 0 uses readState; every other kind uses readLatestValue.
      switch (this.kind) {
         case 0:
            return BottomSheetWebViewActivity$onCreate$1$3$1.readState(this.state);
         default:
            return BottomSheetWebViewActivity$onCreate$1$3$4.readLatestValue(this.state);
      }
   }
}
