/*
 * Routes one captured MutableState to one of seven handlers in SettingFragment$onCreateView$1$1$1,
 * chosen by $kind. Kinds 0 to 5 each map to their own handler. Any other value, such as 6 or -1,
 * falls to the default and calls showLogoutDialog. The handler's result is returned unchanged.
 */
package io.mirozo.app.home.setting;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SettingStateAction implements Function0 {
  public final int $kind;

  public final MutableState state;

  public SettingStateAction(MutableState state, int $kind) { this.$kind=$kind; this.state = state;}

  @Override
  public final Object invoke() {
    switch ($kind) {
      case 0: return SettingFragment$onCreateView$1$1$1.dismissLogoutDialog(state);
      case 1: return SettingFragment$onCreateView$1$1$1.showDeleteDialog(state);
      case 2: return SettingFragment$onCreateView$1$1$1.cancelLogout(state);
      case 3: return SettingFragment$onCreateView$1$1$1.dismissDeleteDialog(state);
      case 4: return SettingFragment$onCreateView$1$1$1.dismissDeleteWorkspaceDialog(state);
      case 5: return SettingFragment$onCreateView$1$1$1.dismissDeleteAccountDialog(state);
      default: return SettingFragment$onCreateView$1$1$1.showLogoutDialog(state);
    }
  }
}
