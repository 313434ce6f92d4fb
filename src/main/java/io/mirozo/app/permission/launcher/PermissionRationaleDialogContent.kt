/*
 * Activity counterpart of the fragment rationale dialog. It shows the rationale dialog with
 * PermissionLauncherAction kinds 0 and 1. Its companion closes the view and then either starts the
 * permission request or reports Denied.
 */
package io.mirozo.app.permission.launcher

import androidx.compose.runtime.Composer
import dialogs.PermissionDialogs
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.permission.PermissionState

internal class PermissionRationaleDialogContent(private val launcher: PermissionLauncher) : (Composer, Int) -> Unit {
    override fun invoke(parent: Composer, ignored: Int) {
        PermissionDialogs.PermissionRationaleDialog(
            null,
            launcher.permissionConfig,
            PermissionLauncherAction(launcher = launcher, kind = 0),
            PermissionLauncherAction(launcher = launcher, kind = 1),
            parent,
            0,
            1
        )
    }

    companion object {
        fun confirmRationale(launcher: PermissionLauncher) {
            launcher.removeComposeView()
            launcher.launchPermissionRequest()
        }

        fun denyRationale(launcher: PermissionLauncher) {
            launcher.removeComposeView()
            // Storage is opened from the activity itself. Nothing is written when dialogOptions is
            // null or rationaleOnce is false.
            launcher.dialogOptions?.let { options ->
                if (options.rationaleOnce) {
                    KVStorageProvider.getDefaultStorage(launcher.activity)
                        .putBoolean("permission_rationale_dismissed_${launcher.permissionConfig.permission}", true)
                }
            }
            // Denied is reported after the optional write, whichever branch ran.
            launcher.resultCallback.invoke(PermissionState.Denied)
        }
    }
}
