/*
 * Function0 that forwards to one of four PermissionLauncher dialog lambdas, chosen by $r8$classId
 * and given the captured launcher. invoke returns whatever the chosen lambda returns.
 */
package io.mirozo.app.permission.launcher;

import kotlin.jvm.functions.Function0;

public final class PermissionLauncherAction implements Function0 {
    public final int $r8$classId;
    public final PermissionLauncher $launcher;

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // 0 and 1 go to showRationaleDialog's lambdas, 2 to showSettingsDialog's first lambda; any
        // other value goes to showSettingsDialog's second lambda.
        switch (this.$r8$classId) {
            case 0:
                return PermissionLauncher$showRationaleDialog$1.invoke$lambda$0$invoker(this.$launcher);
            case 1:
                return PermissionLauncher$showRationaleDialog$1.invoke$lambda$1$invoker(this.$launcher);
            case 2:
                return PermissionLauncher$showSettingsDialog$1.invoke$lambda$0$invoker(this.$launcher);
            default:
                return PermissionLauncher$showSettingsDialog$1.invoke$lambda$1$invoker(this.$launcher);
        }
    }

    public PermissionLauncherAction(PermissionLauncher permissionLauncher, int i) {
        this.$r8$classId = i;
        this.$launcher = permissionLauncher;
    }
}
