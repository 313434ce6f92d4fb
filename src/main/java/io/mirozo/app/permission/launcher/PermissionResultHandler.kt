/*
 * Takes the Boolean result of a single-permission request and maps it to a PermissionState for the
 * owning launcher. Kind 0 treats the owner as a FragmentPermissionLauncher, and any other kind
 * treats it as a PermissionLauncher. Both branches run the same steps against their own host
 * activity. Granted and Denied go straight to the result callback, while PermanentlyDenied goes to
 * the launcher's handlePermanentlyDenied.
 */
package io.mirozo.app.permission.launcher

import androidx.activity.result.ActivityResultCallback
import io.mirozo.app.permission.PermissionState
import logging.Logger2

/**
 * Handles a permission request result; kind 0 serves a fragment launcher, any other kind an activity launcher.
 */
class PermissionResultHandler(val owner: Any, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                // Owner and kind must match, and value must be a non-null Boolean, or these casts
                // throw.
                val launcher = owner as FragmentPermissionLauncher
                val isGranted = value as Boolean
                val callback = launcher.resultCallback
                // requireActivity throws if the fragment is no longer attached when the result
                // arrives.
                val activity = launcher.fragment.requireActivity()
                val permission = launcher.permissionConfig.permission
                // After a refusal, a true rationale flag means the user can still be asked, which
                // gives Denied; false is read as PermanentlyDenied. For example, isGranted false
                // with rationale false gives PermanentlyDenied.
                val state = when {
                    isGranted -> PermissionState.Granted
                    activity.shouldShowRequestPermissionRationale(permission) -> PermissionState.Denied
                    else -> PermissionState.PermanentlyDenied
                }
                Logger2.warn("PermissionLauncher", "Permission result for ${launcher.permissionConfig.permission}: $state", null)
                when (state) {
                    is PermissionState.Granted -> callback.invoke(PermissionState.Granted)
                    is PermissionState.PermanentlyDenied -> launcher.handlePermanentlyDenied()
                    is PermissionState.Denied -> callback.invoke(PermissionState.Denied)
                }
            }
            else -> {
                val launcher = owner as io.mirozo.app.permission.launcher.PermissionLauncher
                val isGranted = value as Boolean
                val callback = launcher.resultCallback
                val activity = launcher.activity
                val permission = launcher.permissionConfig.permission
                val state = when {
                    isGranted -> PermissionState.Granted
                    activity.shouldShowRequestPermissionRationale(permission) -> PermissionState.Denied
                    else -> PermissionState.PermanentlyDenied
                }
                Logger2.warn("PermissionLauncher", "Permission result for ${launcher.permissionConfig.permission}: $state", null)
                when (state) {
                    is PermissionState.Granted -> callback.invoke(PermissionState.Granted)
                    is PermissionState.PermanentlyDenied -> launcher.handlePermanentlyDenied()
                    is PermissionState.Denied -> callback.invoke(PermissionState.Denied)
                }
            }
        }
    }
}
