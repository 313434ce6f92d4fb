/*
 * Function0 bound to the permission dialog buttons. Its $r8$classId picks which
 * ComposePermissionState handler runs on the captured state, and invoke always returns Unit
 * because the handlers return nothing useful.
 */
package io.mirozo.app.permission.compose;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PermissionDialogActions implements Function0 {
    public final int $r8$classId;
    public final ComposePermissionState $state;

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // 0 and 1 are the rationale dialog's confirm and dismiss, 2 is the settings confirm, and
        // any other value runs onSettingsDismiss.
        switch (this.$r8$classId) {
            case 0:
                this.$state.onRationaleConfirm();
                break;
            case 1:
                this.$state.onRationaleDismiss();
                break;
            case 2:
                this.$state.onSettingsConfirm();
                break;
            default:
                this.$state.onSettingsDismiss();
                break;
        }
        return Unit.INSTANCE;
    }

    public PermissionDialogActions(ComposePermissionState composePermissionState, int classId) {
        this.$r8$classId = classId;
        this.$state = composePermissionState;
    }
}
