/*
 * A top-bar callback that pairs an action with the MutableState held as expanded$delegate.
 * Variants 0 and 1 pick runWithState and applyWithState, any other value picks handleWithState,
 * and each handler receives both captured values.
 */
package io.mirozo.app.home.page;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class TaskTopBarActionLambda implements Function0 {
   public final int variant;
   public final Function0 onAction;
   /**
    * The same MutableState object is passed on every invoke, so any write a handler makes lands in
    * the caller's state rather than in a copy.
    */
   public final MutableState expanded$delegate;

   public TaskTopBarActionLambda(Function0 onAction, MutableState expanded$delegate, int variant) {
      super();
      this.variant = variant;
      this.onAction = onAction;
      this.expanded$delegate = expanded$delegate;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return TaskTopBarKt$TaskTopBar$2.runWithState(this.onAction, this.expanded$delegate);
         case 1:
            return TaskTopBarKt$TaskTopBar$2.applyWithState(this.onAction, this.expanded$delegate);
         default:
            return TaskTopBarKt$TaskTopBar$2.handleWithState(this.onAction, this.expanded$delegate);
      }
   }
}
