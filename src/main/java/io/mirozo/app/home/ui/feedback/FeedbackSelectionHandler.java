/*
 * One-argument callback that applies a type toggle or a text edit to the captured MutableState.
 * Variants 0 and 1 call the dislike-sheet helpers, and 2 and any other value call the like-sheet
 * helpers.
 */
package io.mirozo.app.home.ui.feedback;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class FeedbackSelectionHandler implements Function1 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final MutableState selectedState;

  public FeedbackSelectionHandler(MutableState selectedState, int variant) {
    this.variant = variant;
    this.selectedState = selectedState;
  }

  @Override
  public final Object invoke(Object p0) {
    // Variants 0 and 2 expect a feedback-type enum, and 1 and the default expect a String, so an
    // argument of the wrong kind for the variant throws ClassCastException at the cast.
    switch (variant) {
      case 0: return DislikeFeedbackBottomSheetKt$DislikeFeedbackBottomSheet$2.toggleType(selectedState, (DislikeFeedbackType) p0);
      case 1: return DislikeFeedbackBottomSheetKt$DislikeFeedbackBottomSheet$2.updateContent(selectedState, (String) p0);
      case 2: return LikeFeedbackBottomSheetKt$LikeFeedbackBottomSheet$2.toggleType(selectedState, (LikeFeedbackType) p0);
      default: return LikeFeedbackBottomSheetKt$LikeFeedbackBottomSheet$2.updateContentIfWithinLimit(selectedState, (String) p0);
    }
  }
}
