/*
 * Turns each drag delta into a call on the stored scope. invoke wraps offsetAnimatable and the
 * delta in a SubscriptionTermsBottomSheetKt$SubscriptionTermsBottomSheet$draggableState$1$1$1 and
 * passes it to d0_2.C. It then returns Unit without waiting.
 */
package io.mirozo.app.billing.ui.components;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.d0_2;

// Launches a coroutine that applies the drag delta to the sheet offset.
public final class SwipeDragHandler implements Function1 {
  public final b0_2 scope;
  public final Animatable offsetAnimatable;

  public SwipeDragHandler(b0_2 scope, Animatable offsetAnimatable) {
    this.scope = scope;
    this.offsetAnimatable = offsetAnimatable;
  }

  @Override
  public Object invoke(Object firstArg) {
    // firstArg must be a Float. The cast unboxes it, so null throws.
    d0_2.C(scope, null, null, new SubscriptionTermsBottomSheetKt$SubscriptionTermsBottomSheet$draggableState$1$1$1(offsetAnimatable, (float) firstArg, null), 3);
    return Unit.INSTANCE;
  }
}
