/*
 * Factory functions that build a permission launcher for an activity or for a fragment. Options
 * default to a fresh PermissionLauncherOptions, and onResult becomes the result callback. Callers
 * pick the variant by the host type they pass.
 */
package io.mirozo.app.permission.launcher

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.PermissionState

object PermissionLauncherCompanion {

    /**
     * In the activity variant, the launcher uses the activity directly for rationale checks,
     * settings navigation and storage.
     */
    fun create(
        activity: ComponentActivity,
        config: PermissionConfig,
        options: PermissionLauncherOptions = PermissionLauncherOptions(),
        onResult: (PermissionState) -> Unit
    ): PermissionLauncher = PermissionLauncher(activity = activity, permissionConfig = config, dialogOptions = options, resultCallback = onResult)

    /**
     * Fragment variant with options and no custom callbacks, so the options decide whether the
     * launcher's rationale and settings dialogs show.
     */
    fun create(
        fragment: Fragment,
        config: PermissionConfig,
        options: PermissionLauncherOptions = PermissionLauncherOptions(),
        onResult: (PermissionState) -> Unit
    ): FragmentPermissionLauncher = FragmentPermissionLauncher(
        fragment = fragment,
        permissionConfig = config,
        dialogOptions = options,
        rationaleCallback = null,
        permanentlyDeniedCallback = null,
        resultCallback = onResult
    )

}
