/*
 * Zero-argument callback that returns the result of one of three feedback-sheet helpers; variants
 * 0 and 1 each pick one, and any other value falls through to the like-sheet helper.
 */
package io.mirozo.app.home.ui.feedback;

import kotlin.jvm.functions.Function0;

public final class FeedbackContentSupplier implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public FeedbackContentSupplier(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0: return DislikeFeedbackBottomSheetKt.unitAction();
      case 1: return FeedbackSheetHostKt.submittingDialogDismissed();
      default: return LikeFeedbackBottomSheetKt.noOp();
    }
  }
}
