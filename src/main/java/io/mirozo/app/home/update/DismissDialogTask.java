/*
 * Removes the update dialog's view from the activity's root content view and resets the dialog:
 * view reference cleared, not showing, back to the update-info state, progress zero.
 */
package io.mirozo.app.home.update;

import android.view.ViewGroup;

import logging.Logger2;

public final class DismissDialogTask implements Runnable {
    public final AppUpdateDialog dialog;

    public DismissDialogTask(AppUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        AppUpdateDialog dialog = this.dialog;
        try {
            ViewGroup content = (ViewGroup) dialog.activity.findViewById(android.R.id.content);
            // A missing content view skips only the removal; the reference, showing flag, state
            // and progress are still reset.
            if (content != null) {
                content.removeView(dialog.dialogView);
            }
            dialog.dialogView = null;
            dialog.isShowing.setValue(Boolean.FALSE);
            AppUpdateDialog.DialogState state = AppUpdateDialog.DialogState.UPDATE_INFO;
            dialog.dialogState.setValue(state);
            dialog.mDownloadProgress.setIntValue(0);
            Logger2.info("AppUpdateDialog", "dismiss: dialog dismissed", null);
            return;
        } catch (Exception e) {
            Logger2.error("AppUpdateDialog", "dismiss: failed to dismiss dialog", e);
            return;
        }
    }
}
