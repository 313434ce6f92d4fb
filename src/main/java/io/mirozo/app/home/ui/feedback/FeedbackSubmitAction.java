/*
 * Zero-argument callback that passes the captured onSelect callback and the selection and comment
 * MutableState holders to one of five submit helpers on the dislike and like sheets, chosen by
 * variant.
 */
package io.mirozo.app.home.ui.feedback;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackSubmitAction implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final Function1 onSelect;

  public final MutableState selectedState;

  public final MutableState commentState;

  /**
   * The holders are stored as given and read again on each invoke, so the helpers see the values
   * the states hold when the call happens, not when this object was built.
   */
  public FeedbackSubmitAction(Function1 onSelect, MutableState selectedState,
      MutableState commentState, int variant) {
    this.variant = variant;
    this.onSelect = onSelect;
    this.selectedState = selectedState;
    this.commentState = commentState;
  }

  @Override
  public final Object invoke() {
    // Variant 0 is the only dislike-sheet route. Variants 1 to 3 call submitEmptyAndReset,
    // submitFeedback and clearAndSubmitEmpty on the like sheet, and 4 or higher, or any negative
    // value, lands on resetAndSubmitEmpty.
    switch (variant) {
      case 0: {
        MutableState selectedState = this.selectedState;
        MutableState commentState = this.commentState;
        return DislikeFeedbackBottomSheetKt$DislikeFeedbackBottomSheet$2.submitFeedback(onSelect, selectedState, commentState);
      }
      case 1: {
        MutableState selectedState = this.selectedState;
        MutableState commentState = this.commentState;
        return LikeFeedbackBottomSheetKt$LikeFeedbackBottomSheet$2.submitEmptyAndReset(onSelect, selectedState, commentState);
      }
      case 2: {
        MutableState selectedState = this.selectedState;
        MutableState commentState = this.commentState;
        return LikeFeedbackBottomSheetKt$LikeFeedbackBottomSheet$2.submitFeedback(onSelect, selectedState, commentState);
      }
      case 3: {
        MutableState selectedState = this.selectedState;
        MutableState commentState = this.commentState;
        return LikeFeedbackBottomSheetKt$LikeFeedbackBottomSheet$2.clearAndSubmitEmpty(onSelect, selectedState, commentState);
      }
      default: {
        MutableState selectedState = this.selectedState;
        MutableState commentState = this.commentState;
        return LikeFeedbackBottomSheetKt.resetAndSubmitEmpty(onSelect, selectedState, commentState);
      }
    }
  }
}
