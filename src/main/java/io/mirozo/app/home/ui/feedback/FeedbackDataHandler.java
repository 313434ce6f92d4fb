/*
 * One-argument callback that forwards a FeedbackData, with the FeedbackSheetState captured at
 * construction, to the like or dislike submit helper in FeedbackSheetHostKt; the variant chooses
 * which.
 */
package io.mirozo.app.home.ui.feedback;

import kotlin.jvm.functions.Function1;

public final class FeedbackDataHandler implements Function1 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final FeedbackSheetState state;

  public FeedbackDataHandler(FeedbackSheetState state, int variant) {
    this.variant = variant;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (variant) {
      case 0: return FeedbackSheetHostKt.submitLikeFeedbackFromSheet(state, (FeedbackData) p0);
      // Every variant other than 0 submits as dislike. An argument that is not a FeedbackData
      // fails the cast here with ClassCastException.
      default: return FeedbackSheetHostKt.submitDislikeFeedbackFromSheet(state, (FeedbackData) p0);
    }
  }
}
