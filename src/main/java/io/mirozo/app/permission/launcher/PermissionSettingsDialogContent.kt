/*
 * Activity counterpart of the fragment settings dialog. It shows the dialog with
 * PermissionLauncherAction kinds 2 and 3. Its companion either opens this app's system details
 * page or reports PermanentlyDenied, and it closes the view first in both cases.
 */
package io.mirozo.app.permission.launcher

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composer
import dialogs.PermissionDialogs
import io.mirozo.app.permission.PermissionState
import logging.Logger2

/**
 * Content of the settings dialog shown by an activity launcher.
 */
internal class PermissionSettingsDialogContent(private val launcher: PermissionLauncher) : (Composer, Int) -> Unit {
    override fun invoke(parent: Composer, ignored: Int) {
        PermissionDialogs.PermissionSettingsDialog(
            null,
            launcher.permissionConfig,
            PermissionLauncherAction(launcher = launcher, kind = 2),
            PermissionLauncherAction(launcher = launcher, kind = 3),
            parent,
            0,
            1
        )
    }

    companion object {
        /**
         * Opening settings reports no result, so the launcher's callback is not called on this
         * path even if the start fails.
         */
        fun openAppSettings(launcher: PermissionLauncher) {
            launcher.removeComposeView()
            val activity = launcher.activity
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                // Exceptions from startActivity, such as no activity handling the intent, are
                // logged and not rethrown.
                activity.startActivity(intent)
            } catch (e: Exception) {
                Logger2.error("SettingsNavigator", "Failed to open app settings", e)
            }
        }

        fun denySettings(launcher: PermissionLauncher) {
            launcher.removeComposeView()
            launcher.resultCallback.invoke(PermissionState.PermanentlyDenied)
        }
    }
}
