/*
 * Zero-argument callback that reports one feedback type, captured at construction, to onSelect
 * through the dislike or like sheet-content helper, chosen by variant.
 */
package io.mirozo.app.home.ui.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackTypeAction implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final Function1 onSelect;

  /**
   * Held as Enum so one class serves both sheets. Variant 0 needs a DislikeFeedbackType and any
   * other variant a LikeFeedbackType, and this is checked only by the cast inside invoke.
   */
  public final Enum feedbackType;

  public FeedbackTypeAction(Function1 onSelect, Enum feedbackType, int variant) {
    this.variant = variant;
    this.onSelect = onSelect;
    this.feedbackType = feedbackType;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0: {
        DislikeFeedbackType dislikeFeedbackType = (DislikeFeedbackType) feedbackType;
        return DislikeFeedbackBottomSheetKt$DislikeFeedbackSheetContent$3$2$1.selectType(onSelect, dislikeFeedbackType);
      }
      default: {
        LikeFeedbackType likeFeedbackType = (LikeFeedbackType) feedbackType;
        return LikeFeedbackBottomSheetKt$LikeFeedbackSheetContent$3$2$1.notifyTypeToggled(onSelect, likeFeedbackType);
      }
    }
  }
}
