/*
 * A Function0 with no captured state whose $kind selects one of seven calls that take no
 * arguments. Kind 0 calls into FeedbackBottomSheetKt; kinds 1 to 5 and any other value call
 * SettingFragmentKt. The callee's result is returned as is.
 */
package io.mirozo.app.home.setting;

import kotlin.jvm.functions.Function0;

public final class SettingFragmentAction implements Function0 {
  public final int $kind;

  public SettingFragmentAction(int $kind) { this.$kind=$kind;}

  @Override
  public final Object invoke() {
    switch ($kind) {
      case 0: return FeedbackBottomSheetKt.feedbackSheetContentNoOp();
      case 1: return SettingFragmentKt.noOpRunnable();
      case 2: return SettingFragmentKt.noOpLambda();
      case 3: return SettingFragmentKt.noOpUnitResult();
      case 4: return SettingFragmentKt.noOpHandler();
      case 5: return SettingFragmentKt.noOpUnitSupplier();
      // Covers kind 6 and every value outside 0 to 5.
      default: return SettingFragmentKt.noOpAction();
    }
  }
}
