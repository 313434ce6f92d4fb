/*
 * Gives Compose a restart callback for each of the dialog's composable sections: kind picks the
 * section, and the composer plus the changed flags captured at construction are handed to the
 * matching static restart method.
 */
package io.mirozo.app.home.update;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Restarts one of the dialog's composable functions with the captured change flags.
public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final AppUpdateDialog dialog;
    public final int changed;

    public DialogContentLambda(AppUpdateDialog dialog, int changed, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        AppUpdateDialog dialog = this.dialog;
        // Kinds 0 to 3 map to the whole content, update info, download and install-permission
        // sections; any other kind restarts the outer frame.
        switch (kind) {
            case 0:
                AppUpdateDialog.restartDialogContent(dialog, changed, composer);
                break;
            case 1:
                AppUpdateDialog.restartUpdateInfoContent(dialog, changed, composer);
                break;
            case 2:
                AppUpdateDialog.restartDownloadContent(dialog, changed, composer);
                break;
            case 3:
                AppUpdateDialog.restartInstallPermissionContent(dialog, changed, composer);
                break;
            default:
                AppUpdateDialog.restartDialogFrame(dialog, changed, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
