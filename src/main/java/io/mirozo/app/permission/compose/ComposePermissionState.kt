/*
 * Drives one runtime permission request from Compose. launch checks the grant, then reports
 * Granted, raises a dialog flag, or calls the request lambda the host stores in
 * launchPermissionRequest. The host passes the system answer to handlePermissionResult, which
 * reports it through onResult or the settings dialog. The dialog flags and currentState are
 * Compose state, so UI that reads them recomposes, and the dialog buttons call the onRationale and
 * onSettings handlers. With rationaleOnce, a dismissed rationale is remembered per permission in
 * key-value storage.
 */
package io.mirozo.app.permission.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.launcher.PermissionLauncherOptions
import logging.Logger2

/**
 * State holder for compose permission handling.
 */
class ComposePermissionState(
    private val activity: Activity,
    private val config: PermissionConfig,
    private val options: PermissionLauncherOptions,
    private val onResult: (PermissionState) -> Unit,
) {
    /**
     * Set by launch when a rationale is due and options.showRationaleDialog is on; both rationale
     * handlers clear it.
     */
    var showRationaleDialog by mutableStateOf(false)
        internal set
    /**
     * While this is raised, onResult waits for onSettingsDismiss, and onSettingsConfirm reports
     * nothing.
     */
    var showSettingsDialog by mutableStateOf(false)
        internal set
    /**
     * Seeded once at construction from the grant check alone, so it starts as Granted or Denied
     * and never as PermanentlyDenied.
     */
    var currentState by mutableStateOf<PermissionState>(
        if (
            ContextCompat.checkSelfPermission(activity, config.permission) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            PermissionState.Granted
        } else {
            PermissionState.Denied
        },
    )
        internal set
    /**
     * The host assigns this to start the system request; while it is null, paths that would
     * request do nothing and send no onResult.
     */
    internal var launchPermissionRequest: (() -> Unit)? = null

    /**
     * Reads the rationale flag after the denial: rationale true gives Denied, and rationale false
     * gives PermanentlyDenied, because Android stops offering a rationale once it blocks further
     * requests.
     */
    internal fun handlePermissionResult(isGranted: Boolean) {
        val resolvedState = if (isGranted) {
            PermissionState.Granted
        } else if (activity.shouldShowRequestPermissionRationale(config.permission)) {
            PermissionState.Denied
        } else {
            PermissionState.PermanentlyDenied
        }
        currentState = resolvedState
        Logger2.debug(
            "RememberPermissionLauncher",
            "Permission result for ${config.permission}: $resolvedState",
            null,
        )
        when (resolvedState) {
            is PermissionState.Granted -> {
                onResult.invoke(PermissionState.Granted)
            }
            is PermissionState.PermanentlyDenied -> {
                // Only this case can defer the callback; Granted and Denied call onResult at once.
                if (options.showSettingsDialog) {
                    showSettingsDialog = true
                } else {
                    onResult.invoke(PermissionState.PermanentlyDenied)
                }
            }
            is PermissionState.Denied -> { onResult.invoke(PermissionState.Denied) }
        }
    }
    /**
     * Refreshes first so that a grant made outside the app, for example in Settings, is seen
     * before deciding.
     */
    fun launch() {
        refreshState()
        when (currentState) {
            is PermissionState.Granted -> {
                logError(
                    "Permission already granted: ",
                    config.permission,
                    "RememberPermissionLauncher",
                    null,
                )
                onResult.invoke(PermissionState.Granted)
            }

            is PermissionState.Denied -> {
                val shouldShowRationale =
                    activity.shouldShowRequestPermissionRationale(config.permission)
                if (shouldShowRationale) {
                    if (options.rationaleOnce) {
                        // The key is the prefix plus the permission, e.g.
                        // android.permission.CAMERA gives
                        // permission_rationale_dismissed_android.permission.CAMERA, which
                        // onRationaleDismiss writes.
                        val wasDismissed =
                            KVStorageProvider.getDefaultStorage(activity)
                                .getBoolean(
                                    "permission_rationale_dismissed_" + config.permission,
                                    false,
                                )
                        // After a dismissal, this permission reports Denied without a dialog or
                        // request whenever a rationale would be due.
                        if (wasDismissed) {
                            logError(
                                "Rationale was dismissed before, skipping: ",
                                config.permission,
                                "RememberPermissionLauncher",
                                null,
                            )
                            onResult.invoke(PermissionState.Denied)
                            return
                        }
                    }
                    logError(
                        "Showing rationale for: ",
                        config.permission,
                        "RememberPermissionLauncher",
                        null,
                    )
                    if (options.showRationaleDialog) {
                        showRationaleDialog = true
                    } else {
                        launchPermissionRequest?.invoke()
                    }
                } else {
                    logError(
                        "Requesting permission directly: ",
                        config.permission,
                        "RememberPermissionLauncher",
                        null,
                    )
                    launchPermissionRequest?.invoke()
                }
            }

            is PermissionState.PermanentlyDenied -> {
                logError(
                    "Permission permanently denied: ",
                    config.permission,
                    "RememberPermissionLauncher",
                    null,
                )
                // Same choice as in handlePermissionResult: show the settings dialog or report the
                // denial now.
                if (options.showSettingsDialog) {
                    showSettingsDialog = true
                } else {
                    onResult.invoke(PermissionState.PermanentlyDenied)
                }
            }
        }
    }
    fun onRationaleConfirm() {
        showRationaleDialog = false
        launchPermissionRequest?.invoke()
    }
    /**
     * A dismissal counts as Denied; with rationaleOnce it also stores the flag that makes launch
     * skip the rationale later.
     */
    fun onRationaleDismiss() {
        showRationaleDialog = false
        if (options.rationaleOnce) {
            KVStorageProvider.getDefaultStorage(activity)
                .putBoolean(
                    "permission_rationale_dismissed_" + config.permission,
                    true,
                )
        }
        onResult.invoke(PermissionState.Denied)
    }
    /**
     * No onResult is sent here; a later launch or refreshState picks up any grant made in
     * Settings.
     */
    fun onSettingsConfirm() {
        showSettingsDialog = false
        // Open this app's details page in the system settings
        val context: Context = activity
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the screen fails to start, the error is logged and swallowed, and no result is sent.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.error("SettingsNavigator", "Failed to open app settings", e)
        }
    }
    /**
     * Closing the dialog without going to Settings ends the flow as PermanentlyDenied.
     */
    fun onSettingsDismiss() {
        showSettingsDialog = false
        onResult.invoke(PermissionState.PermanentlyDenied)
    }
    /**
     * Public so the host can resync currentState, for example after returning from Settings;
     * launch calls it before every decision.
     */
    fun refreshState() {
        // Without the permission the state stays Denied; a permanent denial is only
        // detected from the result of a request.
        currentState = when {
            ContextCompat.checkSelfPermission(activity, config.permission) ==
                PackageManager.PERMISSION_GRANTED -> {
                PermissionState.Granted
            }
            activity.shouldShowRequestPermissionRationale(config.permission) -> {
                PermissionState.Denied
            }
            else -> {
                PermissionState.Denied
            }
        }
    }
}
