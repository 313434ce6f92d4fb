/*
 * Shows the settings dialog for a fragment launcher, whose buttons map to kinds 2 and 3 of
 * FragmentDialogAction. One button sends the user to this app's system details page, and the other
 * reports PermanentlyDenied.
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
 * Content of the settings dialog shown by a fragment launcher.
 */
internal class FragmentSettingsDialogContent(private val launcher: FragmentPermissionLauncher) : (Composer, Int) -> Unit {
    override fun invoke(parent: Composer, changed: Int) {
        PermissionDialogs.PermissionSettingsDialog(
            null,
            launcher.permissionConfig,
            FragmentDialogAction(launcher = launcher, kind = 2),
            FragmentDialogAction(launcher = launcher, kind = 3),
            parent,
            0,
            1
        )
    }

    companion object {
        /**
         * No result callback fires on this path, whether or not the settings screen opens.
         */
        fun openAppSettings(launcher: FragmentPermissionLauncher) {
            launcher.removeComposeView()
            val context = launcher.fragment.requireContext()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context.packageName, null)
                // NEW_TASK is needed when the context is not an Activity. requireContext throws if
                // the fragment is detached.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                // Any exception, such as no activity resolving the intent, is logged and not
                // rethrown.
                context.startActivity(intent)
            } catch (e: Exception) {
                Logger2.error("SettingsNavigator", "Failed to open app settings", e)
            }
        }

        fun denySettings(launcher: FragmentPermissionLauncher) {
            launcher.removeComposeView()
            launcher.resultCallback.invoke(PermissionState.PermanentlyDenied)
        }
    }
}
