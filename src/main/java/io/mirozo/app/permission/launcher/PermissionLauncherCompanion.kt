package io.mirozo.app.permission.launcher

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.PermissionState

object PermissionLauncherCompanion {

    /**
     * Activity variant; options default to a fresh PermissionLauncherOptions.
     */
    fun create(
        activity: ComponentActivity,
        config: PermissionConfig,
        options: PermissionLauncherOptions = PermissionLauncherOptions(),
        onResult: (PermissionState) -> Unit
    ): PermissionLauncher = PermissionLauncher(activity = activity, permissionConfig = config, options = options, resultCallback = onResult)

    /**
     * Fragment variant with options and no custom content, so onShowRationale and onShowSettings
     * are null.
     */
    fun create(
        fragment: Fragment,
        config: PermissionConfig,
        options: PermissionLauncherOptions = PermissionLauncherOptions(),
        onResult: (PermissionState) -> Unit
    ): FragmentPermissionLauncher = FragmentPermissionLauncher(
        fragment = fragment,
        permissionConfig = config,
        options = options,
        onShowRationale = null,
        onShowSettings = null,
        resultCallback = onResult
    )

    /**
     * Caller-supplied composables replace the rationale and settings content. Options are passed
     * as null for this variant.
     */
    @kotlin.d_2
    fun create(
        fragment: Fragment,
        config: PermissionConfig,
        onShowRationale: (Composer, Int) -> Unit,
        onShowSettings: (Composer, Int) -> Unit,
        onResult: (PermissionState) -> Unit
    ): FragmentPermissionLauncher = FragmentPermissionLauncher(
        fragment = fragment,
        permissionConfig = config,
        options = null,
        onShowRationale = onShowRationale,
        onShowSettings = onShowSettings,
        resultCallback = onResult
    )
}
