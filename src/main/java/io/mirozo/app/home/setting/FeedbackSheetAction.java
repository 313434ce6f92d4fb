/*
 * Runs one of three handlers on a captured FeedbackViewModel, chosen by $kind: 0 calls
 * dismissFeedbackSheetAction, 1 calls submitFeedbackClick, and any other value calls
 * dismissFeedbackSheetClick. The handler's result is returned.
 */
package io.mirozo.app.home.setting;

import kotlin.jvm.functions.Function0;

public final class FeedbackSheetAction implements Function0 {
  public final int $kind;

  public final FeedbackViewModel viewModel;

  public FeedbackSheetAction(FeedbackViewModel viewModel, int $kind) { this.$kind=$kind; this.viewModel = viewModel;}

  @Override
  public final Object invoke() {
    switch ($kind) {
      case 0: return FeedbackBottomSheetKt$FeedbackBottomSheet$1.dismissFeedbackSheetAction(viewModel);
      case 1: return FeedbackBottomSheetKt$FeedbackBottomSheet$1$3$3.submitFeedbackClick(viewModel);
      default: return FeedbackBottomSheetKt$FeedbackBottomSheet$1$3$3.dismissFeedbackSheetClick(viewModel);
    }
  }
}
