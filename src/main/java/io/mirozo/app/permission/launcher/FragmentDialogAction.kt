/*
 * Turns a button press in a fragment launcher's dialog into one action chosen by kind, so each
 * dialog gets two instances that differ only in kind. Kinds 0 to 3 go to the rationale and
 * settings dialog helpers, and kinds 4 to 6 act on the launcher directly.
 */
package io.mirozo.app.permission.launcher

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import io.mirozo.app.permission.PermissionState
import logging.Logger2

/**
 * Dialog callback of a fragment launcher; kind selects the action that runs.
 */
class FragmentDialogAction(
    val launcher: FragmentPermissionLauncher,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind outside 0 to 6 reports Denied through the result callback.
        when (kind) {
            0 -> FragmentRationaleDialogContent.confirmRationale(launcher)
            1 -> FragmentRationaleDialogContent.denyRationale(launcher)
            2 -> FragmentSettingsDialogContent.openAppSettings(launcher)
            3 -> FragmentSettingsDialogContent.denySettings(launcher)
            4 -> {
                val context = launcher.fragment.requireContext()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI points the details screen at this app's own package.
                    data = Uri.fromParts("package", context.packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Logger2.error("SettingsNavigator", "Failed to open app settings", e)
                }
            }
            5 -> launcher.resultCallback.invoke(PermissionState.PermanentlyDenied)
            6 -> launcher.launchPermissionRequest()
            else -> launcher.resultCallback.invoke(PermissionState.Denied)
        }
    }
}
