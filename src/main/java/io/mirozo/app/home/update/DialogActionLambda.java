/*
 * Packs the AppUpdateDialog's tap and dismiss actions into one Function0, selecting the behavior
 * by kind. The branches read or change the dialog's shared state (forceUpdate, dialogState) and
 * fire its onUpdate, onCancelDownload and onConfirmInstallPermission callbacks, and all of them
 * return Unit.
 */
package io.mirozo.app.home.update;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import logging.Logger2;

public final class DialogActionLambda implements Function0 {
    public final int kind;
    public final AppUpdateDialog dialog;

    public DialogActionLambda(AppUpdateDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Kinds: 0 dismisses only from the info screen when not forced, 1 cancels the download, 2
        // confirms install permission, 3 and 5 always dismiss, 4 dismisses unless forced, and
        // anything else starts the update.
        switch (this.kind) {
            case 0:
                {
                    AppUpdateDialog dialog = this.dialog;
                    // A forced update cannot be dismissed here, and an optional one is dismissed
                    // only while showing update info, so this action does nothing during the
                    // download or permission screens.
                    if (!dialog.forceUpdate && (AppUpdateDialog.DialogState) dialog.dialogState.getValue() == AppUpdateDialog.DialogState.UPDATE_INFO) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Logger2.info("AppUpdateDialog", "handleCancelDownload: user cancelled download", null);
                    AppUpdateDialog dialog = this.dialog;
                    // The cancel callback runs before any UI change; when the update is forced the
                    // dialog stays up and returns to the info screen instead of hiding.
                    dialog.onCancelDownload.invoke();
                    if (!dialog.forceUpdate) {
                        dialog.hide();
                    } else {
                        AppUpdateDialog.DialogState state = AppUpdateDialog.DialogState.UPDATE_INFO;
                        dialog.dialogState.setValue(state);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Logger2.info("AppUpdateDialog", "handleConfirmInstallPermission: user confirmed install permission", null);
                    this.dialog.onConfirmInstallPermission.invoke();
                    break;
                }
            case 3:
                this.dialog.dismiss();
                break;
            case 4:
                {
                    AppUpdateDialog dialog = this.dialog;
                    if (!dialog.forceUpdate) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                this.dialog.dismiss();
                break;
            default:
                {
                    Logger2.info("AppUpdateDialog", "handleUpdate: user clicked Update", null);
                    this.dialog.onUpdate.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
