/*
 * Runs one runtime-permission request for a ComponentActivity and reports Granted, Denied or
 * PermanentlyDenied through resultCallback. checkPermission resolves the current state and then
 * does one of three things: it reports the state, shows a Compose rationale or settings dialog
 * over the decor view, or launches the system request. The system's answer arrives in the launcher
 * registered at construction. Every choice is driven by the non-null dialogOptions, with no caller
 * callbacks. With rationaleOnce, a refusal is stored per permission in the default key-value
 * storage and later skips the rationale path.
 */
package io.mirozo.app.permission.launcher

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.PermissionStateResolver
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permission.ui.PermissionRationaleDialog as RationaleDialog
import app.permission.ui.PermissionSettingsDialog as SettingsDialog
import logging.Logger2

/**
 * Permission launcher for Activity usage
 */
class PermissionLauncher(
    private val activity: ComponentActivity,
    private val permissionConfig: PermissionConfig,
    private val dialogOptions: PermissionLauncherOptions,
    private val resultCallback: (PermissionState) -> Unit
) {

    private var composeView: ComposeView? = null
    /**
     * Registered during construction. An activity must register before it is started or
     * registration throws, so build this object while the activity is being created.
     */
    private val permissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        val state = if (isGranted) PermissionState.Granted else PermissionState.Denied
        logError("Permission result: ", "${permissionConfig.permission} -> $state", "PermissionLauncher", null)
        // Set on every refusal from the system dialog, not only a dismissed rationale, and never
        // cleared by this class.
        if (!isGranted && dialogOptions.rationaleOnce) {
            KVStorageProvider.getDefaultStorage(activity)
                .putBoolean("permission_rationale_dismissed_${permissionConfig.permission}", true)
        }
        // Runs after the flag is stored, so a re-check triggered from the callback already sees
        // it.
        resultCallback(state)
    }

    /**
     * Check permission and handle flow
     */
    fun checkPermission() {
        val permission = permissionConfig.permission
        // Resolved again on every call, so checking after a return from settings picks up a grant
        // made there.
        val currentState = PermissionStateResolver.resolve(activity, permission)
        
        when (currentState) {
            is PermissionState.Granted -> {
                logError("Permission already granted: ", permissionConfig.permission, "PermissionLauncher", null)
                resultCallback.invoke(PermissionState.Granted)
            }
            
            is PermissionState.Denied -> {
                // False on a first request, which skips straight to the system dialog. True after
                // a plain earlier refusal.
                if (activity.shouldShowRequestPermissionRationale(permissionConfig.permission)) {
                    logError("Showing rationale for: ", permissionConfig.permission, "PermissionLauncher", null)
                    // Example: with rationaleOnce on and one earlier refusal, the flag is true. A
                    // later check with a rationale pending reports Denied with no dialog and no
                    // request.
                    if (dialogOptions.rationaleOnce &&
                        KVStorageProvider.getDefaultStorage(activity)
                            .getBoolean("permission_rationale_dismissed_${permissionConfig.permission}", false)
                    ) {
                        logError("Rationale was dismissed before, skipping: ", permissionConfig.permission, "PermissionLauncher", null)
                        resultCallback.invoke(PermissionState.Denied)
                        return
                    }
                    if (dialogOptions.showRationaleDialog) {
                        // The dialog's buttons carry the flow on: confirm launches the request and
                        // dismiss reports Denied.
                        showComposeDialog {
                            PermissionRationaleDialog()
                        }
                    } else {
                        launchPermissionRequest()
                    }
                } else {
                    Logger2.info("PermissionLauncher", "Requesting permission directly: ${permissionConfig.permission}", null)
                    // Its answer is delivered asynchronously to the callback registered above.
                    launchPermissionRequest()
                }
            }
            
            is PermissionState.PermanentlyDenied -> {
                Logger2.info("PermissionLauncher", "Permission permanently denied: ${permissionConfig.permission}", null)
                handlePermanentlyDenied()
            }
        }
    }

    fun showComposeDialog(content: @Composable () -> Unit) {
        val activity = activity
        // Hosting the dialog in the decor view places it above all of the activity's content.
        val rootView = activity.window.decorView as ViewGroup

        // Bind lifecycle and saved state
        rootView.setViewTreeLifecycleOwner(activity)
        // ComposeView looks up these owners in its view tree, so they must be set on the parent
        // before the view is added.
        rootView.setViewTreeSavedStateRegistryOwner(activity)

        val composeView = ComposeView(activity).apply {
            setContent { content() }
        }
        rootView.addView(composeView)
        // Only this latest view is remembered. A second dialog shown before removal replaces the
        // reference.
        this@PermissionLauncher.composeView = composeView
    }

    fun launchPermissionRequest() {
        permissionLauncher?.launch(permissionConfig.permission) ?: Logger2.error("PermissionLauncher", "Permission launcher not initialized", null)
    }

    fun handlePermanentlyDenied() {
        // With the option off, the caller gets PermanentlyDenied straight away and no dialog
        // appears.
        if (dialogOptions.showSettingsDialog) {
            showComposeDialog {
                PermissionSettingsDialog()
            }
        } else {
            resultCallback.invoke(PermissionState.PermanentlyDenied)
        }
    }

    /**
     * Does nothing when nothing is showing. Clearing the field makes repeated calls harmless.
     */
    fun removeComposeView() {
        // Remove the Compose view from the activity's decor view
        composeView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        composeView = null
    }

    /**
     * Declared without members, so it serves only as a receiver for extension functions.
     */
    companion object

    /** The rationale dialog: confirm asks the system, dismiss reports Denied (and remembers it with rationaleOnce). */
    @Composable
    private fun PermissionRationaleDialog() {
        // Each button removes the overlay before acting, so it is gone before the request starts
        // or the result is reported.
        RationaleDialog(
            config = permissionConfig,
            onConfirm = {
                removeComposeView()
                launchPermissionRequest()
            },
            onDismiss = {
                removeComposeView()
                if (dialogOptions.rationaleOnce) {
                    KVStorageProvider.getDefaultStorage(activity)
                        .putBoolean("permission_rationale_dismissed_${permissionConfig.permission}", true)
                }
                resultCallback.invoke(PermissionState.Denied)
            },
        )
    }

    /** The settings dialog: confirm opens this app's details page, dismiss reports PermanentlyDenied. */
    @Composable
    private fun PermissionSettingsDialog() {
        // Choosing settings reports no result. The caller finds the outcome by checking again.
        SettingsDialog(
            config = permissionConfig,
            onGoSettings = {
                removeComposeView()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", activity.packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    // A failure here, such as no activity handling the intent, is only logged and
                    // no result is reported.
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Logger2.error("SettingsNavigator", "Failed to open app settings", e)
                }
            },
            onDismiss = {
                removeComposeView()
                resultCallback.invoke(PermissionState.PermanentlyDenied)
            },
        )
    }
}
