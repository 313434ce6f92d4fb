/*
 * A no-argument callback bound to one permission state; kind 0 forwards it to launchPermission and
 * any other kind to confirmSettings on PhotoPickerActivity$onCreate$1, returning whatever that
 * method returns.
 */
package io.mirozo.app.photopicker.picker;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.permission.compose.ComposePermissionState;

/**
 * 以 ComposePermissionState 为参数、按 kind 分派到 PhotoPickerActivity$onCreate$1 的无参回调。
 */
public final class PermissionStateAction implements Function0 {

    public final ComposePermissionState permissionState;

    /**
     * Set at construction; only 0 is tested, and every other value takes the settings path.
     */
    public final int kind;

    public PermissionStateAction(ComposePermissionState permissionState, int kind) {
        this.kind = kind;
        this.permissionState = permissionState;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return PhotoPickerActivity$onCreate$1.launchPermission(this.permissionState);
            default:
                return PhotoPickerActivity$onCreate$1.confirmSettings(this.permissionState);
        }
    }
}
