/*
 * Shows the rationale dialog for a fragment launcher and handles its two buttons. Confirm closes
 * the view and starts the system request. Deny closes it, may record the dismissal and reports
 * Denied. Button kinds 0 and 1 go through FragmentDialogAction back into the companion functions.
 */
package io.mirozo.app.permission.launcher

import androidx.compose.runtime.Composer
import dialogs.PermissionDialogs
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.permission.PermissionState

internal class FragmentRationaleDialogContent(private val launcher: FragmentPermissionLauncher) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PermissionDialogs.PermissionRationaleDialog(
            null,
            launcher.permissionConfig,
            FragmentDialogAction(launcher = launcher, kind = 0),
            FragmentDialogAction(launcher = launcher, kind = 1),
            composer,
            0,
            1
        )
    }

    companion object {
        fun confirmRationale(launcher: FragmentPermissionLauncher) {
            launcher.removeComposeView()
            launcher.launchPermissionRequest()
        }

        fun denyRationale(launcher: FragmentPermissionLauncher) {
            launcher.removeComposeView()
            launcher.dialogOptions?.let { options ->
                if (options.rationaleOnce) {
                    // When rationaleOnce is set, a flag is written for this permission under
                    // "permission_rationale_dismissed_" followed by the permission string. A null
                    // dialogOptions skips the write.
                    KVStorageProvider.getDefaultStorage(launcher.fragment.requireContext())
                        .putBoolean("permission_rationale_dismissed_${launcher.permissionConfig.permission}", true)
                }
            }
            launcher.resultCallback.invoke(PermissionState.Denied)
        }
    }
}
