/*
 * Maps a LikeFeedbackType to whatever typeValue returns; any other argument type fails the cast.
 */
package io.mirozo.app.home.ui.feedback;

import kotlin.jvm.functions.Function1;

public final class LikeFeedbackTypeMapper implements Function1 {
  @Override
  public final Object invoke(Object p0) {
    return LikeFeedbackBottomSheetKt$LikeFeedbackBottomSheet$2.typeValue((LikeFeedbackType) p0);
  }
}
