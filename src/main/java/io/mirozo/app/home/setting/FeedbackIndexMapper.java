/*
 * Unboxes an Integer argument and passes it to one of two functions chosen by $kind: 0 picks
 * identityIntTwo, and any other value picks identityIntOne. A non-Integer argument throws
 * ClassCastException.
 */
package io.mirozo.app.home.setting;

import kotlin.jvm.functions.Function1;

public final class FeedbackIndexMapper implements Function1 {
  public final int $kind;

  public FeedbackIndexMapper(int $kind) { this.$kind=$kind;}

  @Override
  public final Object invoke(Object object) {
    switch ($kind) {
      case 0: return FeedbackBottomSheetKt$FeedbackBottomSheet$1.identityIntTwo(((Integer)object).intValue());
      default: return FeedbackBottomSheetKt$FeedbackBottomSheet$1.identityIntOne(((Integer)object).intValue());
    }
  }
}
