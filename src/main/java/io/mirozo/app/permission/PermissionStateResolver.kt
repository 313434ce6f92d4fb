package io.mirozo.app.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Resolves the current permission state.
 */
internal object PermissionStateResolver {

    /**
     * Determine the current permission state for a given permission.
     *
     * Returns [PermissionState.Granted] if the permission is held, otherwise
     * [PermissionState.Denied], whether or not a rationale should be shown.
     *
     * @param activity The activity context
     * @param permission The permission to check
     * @return The current permission state
     */
    internal fun resolve(activity: Activity, permission: String): PermissionState {
        return when {
            ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED -> {
                PermissionState.Granted
            }
            // Both denial branches give Denied, so this never returns PermanentlyDenied. A false
            // rationale flag also holds before the first request, so it cannot prove permanence.
            activity.shouldShowRequestPermissionRationale(permission) -> {
                PermissionState.Denied
            }
            else -> {
                PermissionState.Denied
            }
        }
    }
}
