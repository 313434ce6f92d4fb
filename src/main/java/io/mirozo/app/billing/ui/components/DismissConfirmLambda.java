/*
 * Stateless callback whose invoke returns the result of
 * SubscriptionTermsBottomSheetKt$SubscriptionTermsBottomSheet$1.unitAction().
 */
package io.mirozo.app.billing.ui.components;

import kotlin.jvm.functions.Function0;

public final class DismissConfirmLambda implements Function0 {
  @Override
  public Object invoke() {
    return SubscriptionTermsBottomSheetKt$SubscriptionTermsBottomSheet$1.unitAction();
  }
}
