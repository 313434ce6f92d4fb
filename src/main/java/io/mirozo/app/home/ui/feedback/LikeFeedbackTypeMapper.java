package io.mirozo.app.home.ui.feedback;

import callbacks.ValueCallback2;

public final class LikeFeedbackTypeMapper implements ValueCallback2 {
  @Override
  public final Object invoke(Object p0) {
    // p0 must be a LikeFeedbackType, or the cast throws.
    return LikeFeedbackBottomSheetKt$LikeFeedbackBottomSheet$2.typeValue((LikeFeedbackType) p0);
  }
}
