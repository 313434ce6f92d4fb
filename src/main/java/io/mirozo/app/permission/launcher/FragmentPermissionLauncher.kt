/*
 * Runs one runtime-permission request for a Fragment and reports Granted, Denied or
 * PermanentlyDenied through resultCallback. checkPermission is the entry point. It resolves the
 * current state and then takes one of four routes: it reports the state at once, shows a Compose
 * rationale or settings dialog over the activity, hands control to the caller's callbacks when
 * dialogOptions is null, or launches the system request. The system's answer arrives in the
 * launcher registered at construction. With rationaleOnce, a refusal is stored per permission in
 * the default key-value storage.
 */
package io.mirozo.app.permission.launcher

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.PermissionStateResolver
import app.permission.ui.PermissionRationaleDialog as RationaleDialog
import app.permission.ui.PermissionSettingsDialog as SettingsDialog
import logging.Logger2

/**
 * Permission launcher for Fragment usage
 */
class FragmentPermissionLauncher(
    private val fragment: Fragment,
    private val permissionConfig: PermissionConfig,
    private val dialogOptions: PermissionLauncherOptions?,
    private val rationaleCallback: ((() -> Unit, () -> Unit) -> Unit)?,
    private val permanentlyDeniedCallback: ((() -> Unit, () -> Unit) -> Unit)?,
    private val resultCallback: (PermissionState) -> Unit
) {

    /**
     * Holds only the most recently shown dialog host. Each call to showComposeDialog overwrites
     * it, so removeComposeView can detach just that one view.
     */
    private var composeView: ComposeView? = null
    /**
     * Registered while this object is constructed. Fragment registration throws
     * IllegalStateException once the fragment is past the created state, so build this launcher
     * early in the fragment's life.
     */
    private val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        val state = if (isGranted) PermissionState.Granted else PermissionState.Denied
        logError("Permission result: ", "${permissionConfig.permission} -> $state", "PermissionLauncher", null)
        // If permission is denied and rationaleOnce is enabled, mark rationale as dismissed
        if (!isGranted && dialogOptions?.rationaleOnce == true) {
            // Any refusal in the system dialog sets the flag, not only a dismissed rationale. For
            // android.permission.CAMERA the key is
            // "permission_rationale_dismissed_android.permission.CAMERA", and nothing in this
            // class clears it.
            KVStorageProvider.getDefaultStorage(fragment.requireContext())
                .putBoolean("permission_rationale_dismissed_${permissionConfig.permission}", true)
        }
        // Runs after the flag is written, so a caller that checks again from here already sees the
        // stored refusal.
        resultCallback(state)
    }

    /**
     * The state is resolved again on every call rather than cached, so this can be repeated, for
     * instance after the user comes back from settings.
     */
    fun checkPermission() {
        // requireActivity and requireContext throw if the fragment is not attached, so call this
        // only while it is.
        val activity = fragment.requireActivity()
        val currentState = PermissionStateResolver.resolve(activity, permissionConfig.permission)
        
        when (currentState) {
            is PermissionState.Granted -> {
                logError("Permission already granted: ", permissionConfig.permission, "PermissionLauncher", null)
                resultCallback.invoke(PermissionState.Granted)
            }
            
            is PermissionState.Denied -> {
                // True when the user refused before without choosing not to be asked again. On a
                // first request it is false, which takes the direct-request branch below.
                if (activity.shouldShowRequestPermissionRationale(permissionConfig.permission)) {
                    logError("Showing rationale for: ", permissionConfig.permission, "PermissionLauncher", null)
                    if (dialogOptions != null) {
                        // Example: the user refused once while rationaleOnce was on, so the flag
                        // is true. On the next check with a rationale pending, Denied is reported
                        // with no dialog and no request.
                        if (dialogOptions.rationaleOnce && KVStorageProvider.getDefaultStorage(fragment.requireContext())
                                .getBoolean("permission_rationale_dismissed_${permissionConfig.permission}", false)) {
                            logError("Rationale was dismissed before, skipping: ", permissionConfig.permission, "PermissionLauncher", null)
                            resultCallback.invoke(PermissionState.Denied)
                            return
                        }
                        if (dialogOptions.showRationaleDialog) {
                            // The dialog's buttons continue the flow, not this method: confirm
                            // launches the request and dismiss reports Denied.
                            showComposeDialog {
                                FragmentRationaleDialog()
                            }
                        } else {
                            launchPermissionRequest()
                        }
                    } else {
                        // With no options, the caller receives a proceed action and a cancel
                        // action. If rationaleCallback is also null, neither the request nor
                        // resultCallback runs.
                        rationaleCallback?.invoke(
                            { launchPermissionRequest() },
                            { resultCallback(PermissionState.Denied) }
                        )
                    }
                } else {
                    Logger2.info("PermissionLauncher", "Requesting permission directly: ${permissionConfig.permission}", null)
                    // No rationale is due, so the system dialog is shown directly and its answer
                    // comes back through the registered callback.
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
        val activity = fragment.requireActivity()
        // The dialog is hosted in the window's decor view rather than in the fragment's own views,
        // so it sits over the whole activity.
        val rootView = activity.window.decorView as ViewGroup

        // Bind lifecycle and saved state
        rootView.setViewTreeLifecycleOwner(activity)
        // ComposeView looks up these owners in its view tree. Setting them on the decor view lets
        // a view added there compose and keep saved state.
        rootView.setViewTreeSavedStateRegistryOwner(activity)

        val composeView = ComposeView(fragment.requireContext()).apply {
            setContent { content() }
        }
        rootView.addView(composeView)
        this@FragmentPermissionLauncher.composeView = composeView
    }

    fun launchPermissionRequest() {
        // The outcome is never returned here; it is delivered later to the callback registered in
        // the constructor.
        permissionLauncher?.launch(permissionConfig.permission) ?: Logger2.error("PermissionLauncher", "Permission launcher not initialized", null)
    }

    fun handlePermanentlyDenied() {
        if (dialogOptions != null) {
            if (dialogOptions.showSettingsDialog) {
                showComposeDialog {
                    FragmentSettingsDialog()
                }
            } else {
                resultCallback.invoke(PermissionState.PermanentlyDenied)
            }
        } else {
            // The first action opens this app's details page in system settings and reports
            // nothing itself; the second reports PermanentlyDenied. If permanentlyDeniedCallback
            // is null, no result is reported at all.
            permanentlyDeniedCallback?.invoke(
                {
                    fragment.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", fragment.requireContext().packageName, null)
                        )
                    )
                },
                { resultCallback(PermissionState.PermanentlyDenied) }
            )
        }
    }

    /**
     * Does nothing when no dialog is showing. Clearing the field afterwards keeps a repeated call
     * a no-op.
     */
    fun removeComposeView() {
        // Remove the Compose view from the activity's decor view
        composeView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        composeView = null
    }

    /** The rationale dialog: confirm asks the system, dismiss reports Denied (and remembers it with rationaleOnce). */
    @Composable
    private fun FragmentRationaleDialog() {
        // Both actions remove the overlay first, so it is gone before the system request starts or
        // the result is reported.
        RationaleDialog(
            config = permissionConfig,
            onConfirm = {
                removeComposeView()
                launchPermissionRequest()
            },
            onDismiss = {
                removeComposeView()
                dialogOptions?.let { options ->
                    if (options.rationaleOnce) {
                        KVStorageProvider.getDefaultStorage(fragment.requireContext())
                            .putBoolean("permission_rationale_dismissed_${permissionConfig.permission}", true)
                    }
                }
                resultCallback.invoke(PermissionState.Denied)
            },
        )
    }

    /** The settings dialog: confirm opens this app's details page, dismiss reports PermanentlyDenied. */
    @Composable
    private fun FragmentSettingsDialog() {
        // Choosing settings reports no result. The outcome is learned only by calling
        // checkPermission again.
        SettingsDialog(
            config = permissionConfig,
            onGoSettings = {
                removeComposeView()
                val context = fragment.requireContext()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    // A failure to start settings, such as no activity handling the intent, is
                    // logged and swallowed, and no result is reported.
                    context.startActivity(intent)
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
