/*
 * Zero-argument callback that hands its captured FeedbackSheetState to the like-sheet dismiss
 * helper for variant 0, or to the dislike-sheet dismiss helper for any other variant.
 */
package io.mirozo.app.home.ui.feedback;

import kotlin.jvm.functions.Function0;

public final class FeedbackSheetStateAction implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final FeedbackSheetState state;

  public FeedbackSheetStateAction(FeedbackSheetState state, int variant) {
    this.variant = variant;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0: return FeedbackSheetHostKt.dismissLikeFeedbackFromSheet(state);
      default: return FeedbackSheetHostKt.dismissDislikeFeedbackFromSheet(state);
    }
  }
}
