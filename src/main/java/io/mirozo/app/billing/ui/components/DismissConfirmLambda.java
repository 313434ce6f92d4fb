package io.mirozo.app.billing.ui.components;

import callbacks.ActionCallback;

/**
 * Has no fields, so every instance behaves the same.
 */
public final class DismissConfirmLambda implements ActionCallback {
  @Override
  public Object invoke() {
    return SubscriptionTermsBottomSheetKt$SubscriptionTermsBottomSheet$1.unitAction();
  }
}
