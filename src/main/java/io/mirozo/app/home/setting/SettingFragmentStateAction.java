package io.mirozo.app.home.setting;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingFragmentStateAction implements Function0 {
  public final int $kind;

  public final Object first;

  public final Object second;

  public SettingFragmentStateAction(int $kind, Object first, Object second) { this.$kind=$kind; this.first = first; this.second = second;}

  @Override
  public final Object invoke() {
    // Kinds 0 and 1 need a SettingFragment first and a MutableState second. Other kinds need a
    // Function1 and a FeedbackType, or the casts throw ClassCastException.
    switch ($kind) {
      case 0: return SettingFragment$onCreateView$1$1$1.confirmLogout((SettingFragment)first, (MutableState)second);
      case 1: return SettingFragment$onCreateView$1$1$1.confirmDeleteWorkspace((SettingFragment)first, (MutableState)second);
      default: return FeedbackBottomSheetKt$FeedbackSheetContent$3$2$1.notifyTypeSelected((Function1)first, (FeedbackType)second);
    }
  }
}
