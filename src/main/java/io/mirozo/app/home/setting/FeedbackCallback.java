package io.mirozo.app.home.setting;

import kotlin.jvm.functions.Function1;

public final class FeedbackCallback implements Function1 {
  public final int $kind;

  public final Object target;

  public FeedbackCallback(Object target, int $kind) { this.$kind=$kind; this.target = target;}

  @Override
  public final Object invoke(Object object) {
    // For kinds 0 and 1, target is a FeedbackViewModel. Otherwise it is a Function1. The
    // argument is a FeedbackType for kind 0 and a String for the other kinds.
    switch ($kind) {
      case 0: return FeedbackBottomSheetKt$FeedbackBottomSheet$1$3$3.selectFeedbackTypeAction((FeedbackViewModel)target, (FeedbackType)object);
      case 1: return FeedbackBottomSheetKt$FeedbackBottomSheet$1$3$3.updateFeedbackContentAction((FeedbackViewModel)target, (String)object);
      default: return FeedbackBottomSheetKt.feedbackContentLimited((Function1)target, (String)object);
    }
  }
}
