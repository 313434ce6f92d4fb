/*
 * Zero-argument callback that passes the captured onClose callback and two MutableState holders to
 * one of three dismiss helpers: dismissDialog for variant 0, dismissSheet for 1, and
 * dismissAndReset for any other value.
 */
package io.mirozo.app.home.ui.feedback;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class FeedbackStateAction implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final Function0 onClose;

  public final MutableState selectedState;

  public final MutableState commentState;

  public FeedbackStateAction(Function0 onClose, MutableState selectedState,
      MutableState commentState, int variant) {
    this.variant = variant;
    this.onClose = onClose;
    this.selectedState = selectedState;
    this.commentState = commentState;
  }

  @Override
  public final Object invoke() {
    // The three branches read the same two fields into locals and differ only in the helper they
    // call. Every helper takes onClose, selectedState and commentState in that order, so swapping
    // the holders in the constructor would hand each helper the wrong state.
    switch (variant) {
      case 0: {
        MutableState selectedState = this.selectedState;
        MutableState commentState = this.commentState;
        return DislikeFeedbackBottomSheetKt$DislikeFeedbackBottomSheet$2.dismissDialog(onClose, selectedState, commentState);
      }
      case 1: {
        MutableState selectedState = this.selectedState;
        MutableState commentState = this.commentState;
        return DislikeFeedbackBottomSheetKt$DislikeFeedbackBottomSheet$2.dismissSheet(onClose, selectedState, commentState);
      }
      default: {
        MutableState selectedState = this.selectedState;
        MutableState commentState = this.commentState;
        return DislikeFeedbackBottomSheetKt.dismissAndReset(onClose, selectedState, commentState);
      }
    }
  }
}
