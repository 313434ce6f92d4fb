/*
 * Tracks one runtime permission for Compose UI, keeping the current PermissionState and two dialog
 * flags in observable Compose state so screens recompose when they change. launch() first re-reads
 * the grant from the system and then takes one of three paths: it reports Granted, it raises the
 * rationale dialog, or it asks the system through the registered launcher. The system's answer
 * comes back to handlePermissionResult, which sorts it into Granted, Denied or PermanentlyDenied.
 * The dialog callbacks clear their flag and then either continue the request or report to
 * onResult. initLauncher must run before any request is made, or requests are only logged.
 */
package io.mirozo.app.permission.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.PermissionState
import logging.Logger2

class PermissionLauncherState(
    private val activity: ComponentActivity,
    private val config: PermissionConfig,
    private val onResult: (PermissionState) -> Unit,
) {
    /**
     * Filled from the system check when the object is built; only refreshState and
     * handlePermissionResult change it later.
     */
    var currentState: PermissionState by mutableStateOf(determineInitialState())
        private set
    
    /**
     * Raised by launch() when Android says a rationale should be shown; only the onRationale
     * callbacks clear it.
     */
    var showRationaleDialog by mutableStateOf(false)
        internal set
    
    var showSettingsDialog by mutableStateOf(false)
        internal set
    
    private var launcher: ActivityResultLauncher<String>? = null
    
    /**
     * AndroidX requires this registration before the activity reaches STARTED; every result is
     * routed to handlePermissionResult.
     */
    internal fun initLauncher(activity: ComponentActivity) {
        this.launcher =
            activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { granted ->
                handlePermissionResult(granted)
            }
    }
    
    private fun handlePermissionResult(granted: Boolean) {
        val newState =
            when {
                granted ->
                    PermissionState.Granted
                
                // After a refusal, a true rationale flag means the app may still ask again, so the
                // result is Denied. A false flag means the system will no longer prompt. For
                // example, granted=false with rationale=false gives PermanentlyDenied.
                activity.shouldShowRequestPermissionRationale(
                    config.permission,
                ) -> PermissionState.Denied
                
                else -> PermissionState.PermanentlyDenied
            }
        
        currentState = newState
        
        Logger2.info(
            TAG,
            "Permission result for ${config.permission}: $newState",
            null,
        )
        
        // PermanentlyDenied does not call onResult here; the caller hears about it only once the
        // settings dialog is dismissed, in onSettingsDismiss.
        when (newState) {
            is PermissionState.Granted ->
                onResult(
                    PermissionState.Granted,
                )
            
            is PermissionState.PermanentlyDenied ->
                showSettingsDialog =
                    true
            
            is PermissionState.Denied ->
                onResult(
                    PermissionState.Denied,
                )
        }
    }
    
    private fun determineInitialState(): PermissionState {
        val hasPermission =
            androidx.core.content.ContextCompat.checkSelfPermission(
                activity,
                config.permission,
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        
        // A permanent denial can only be told apart from a plain one after a request result
        return when {
            hasPermission ->
                PermissionState.Granted
            
            activity.shouldShowRequestPermissionRationale(
                config.permission,
            ) -> PermissionState.Denied
            
            else -> PermissionState.Denied
        }
    }
    
    /**
     * Refreshing first picks up grants changed outside the app, such as in system settings. For a
     * Denied state, rationale=true shows the dialog first, while rationale=false (for example,
     * before the first request) goes straight to the system prompt.
     */
    fun launch() {
        refreshState()
        
        when (currentState) {
            is PermissionState.Granted -> {
                logError(
                    "Permission already granted: ",
                    config.permission,
                    TAG,
                    null,
                )
                onResult(PermissionState.Granted)
            }
            
            is PermissionState.Denied -> {
                if (activity.shouldShowRequestPermissionRationale(
                        config.permission,
                    )
                ) {
                    logError(
                        "Showing rationale for: ",
                        config.permission,
                        TAG,
                        null,
                    )
                    showRationaleDialog = true
                } else {
                    logError(
                        "Requesting permission directly: ",
                        config.permission,
                        TAG,
                        null,
                    )
                    requestPermission()
                }
            }
            
            is PermissionState.PermanentlyDenied -> {
                logError(
                    "Permission permanently denied, showing settings dialog: ",
                    config.permission,
                    TAG,
                    null,
                )
                showSettingsDialog =
                    true
            }
        }
    }
    
    private fun requestPermission() {
        // With no launcher registered, nothing is requested and onResult is never called; the only
        // effect is the error log.
        launcher?.launch(config.permission) ?: Logger2.error(
            TAG,
            "Permission launcher not initialized",
            null,
        )
    }
    
    /**
     * The request result arrives later through handlePermissionResult, not from this call.
     */
    fun onRationaleConfirm() {
        showRationaleDialog = false
        requestPermission()
    }
    
    fun onRationaleDismiss() {
        showRationaleDialog = false
        onResult(
            PermissionState.Denied,
        )
    }
    
    fun onSettingsConfirm() {
        showSettingsDialog = false
        // Open this app's page in the system settings
        val context: Context = activity
        // The package URI narrows the settings screen to this app. NEW_TASK is added so the screen
        // opens as its own task.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger2.error(
                "SettingsNavigator",
                "Failed to open app settings",
                e,
            )
        }
    }
    
    /**
     * This is the only path that reports PermanentlyDenied to the caller.
     */
    fun onSettingsDismiss() {
        showSettingsDialog = false
        onResult(
            PermissionState.PermanentlyDenied,
        )
    }
    
    fun refreshState() {
        // This goes through the same grant check used at construction, so it never produces
        // PermanentlyDenied.
        currentState = determineInitialState()
    }
    
    companion object {
        private const val TAG = "PermissionLauncherState"
    }
}
