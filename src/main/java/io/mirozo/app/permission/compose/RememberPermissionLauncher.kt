/*
 * Builds and remembers a ComposePermissionState for one permission, then connects it to a Compose
 * activity-result launcher and to lifecycle resumes. It finds the hosting Activity, remembers the
 * state keyed on permission and options, and sends launcher results to
 * state.handlePermissionResult. After composition it installs state.launchPermissionRequest and
 * refreshes the state on each ON_RESUME. PermissionDialogEffect draws the rationale and settings
 * dialogs from the state's flags and routes their buttons back to it, so callers use both
 * functions with the same state.
 */
package io.mirozo.app.permission.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.permission.ui.PermissionRationaleDialog
import app.permission.ui.PermissionSettingsDialog
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.launcher.PermissionLauncherOptions

@Composable
fun rememberPermissionLauncher(
    config: PermissionConfig,
    options: PermissionLauncherOptions = PermissionLauncherOptions(),
    onResult: (PermissionState) -> Unit,
): ComposePermissionState {
    val context = LocalContext.current
    // Unwrap the context until the hosting Activity is found
    val activity = remember(context) {
        var currentContext: Context = context
        while (true) {
            when {
                currentContext !is ContextWrapper ->
                    throw IllegalStateException("No Activity found in context hierarchy")

                currentContext is Activity ->
                    break

                else ->
                    currentContext = currentContext.baseContext
            }
        }
        currentContext as Activity
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    val permission = config.permission
    // Rebuilt only when permission or options change; the result goes to the latest onResult.
    val currentOnResult by rememberUpdatedState(onResult)
    // Keyed on the permission string and options, not the whole config, so a new config with the
    // same permission keeps the state built with the earlier config.
    val state = remember(permission, options) {
        ComposePermissionState(
            activity,
            config,
            options,
            { currentOnResult(it) },
        )
    }

    // The launcher is registered through the composition's result registry; each granted flag is
    // handed to the remembered state.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->

        state.handlePermissionResult(
            granted,
        )

    }

    // Effects run after composition commits, so launchPermissionRequest is assigned only from that
    // point, and it is assigned again for each new launcher or state.
    LaunchedEffect(
        launcher,
        state,
    ) {
        // Set after the first composition and again whenever the launcher or state instance
        // changes. The lambda uses that composition's config.
        state.launchPermissionRequest = {
            launcher.launch(config.permission)
        }
    }

    DisposableEffect(lifecycleOwner, state) {
        // Re-check the permission state whenever the lifecycle owner resumes
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // This picks up grants the user changed in system settings, for example after
                // onSettingsConfirm opened the app's settings page.
                state.refreshState()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Runs on dispose or when the owner or state changes, so a replaced state no longer
        // receives refreshes.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    return state
}

@Composable
fun PermissionDialogEffect(
    state: ComposePermissionState,
    config: PermissionConfig,
) {
    // The flags are checked independently, so if both are true, both dialogs are composed.
    if (state.showRationaleDialog)
        PermissionRationaleDialog(
            config = config,

            onConfirm = { state.onRationaleConfirm() },

            onDismiss = { state.onRationaleDismiss() },
        )

    if (state.showSettingsDialog)
        PermissionSettingsDialog(
            config = config,

            onGoSettings = { state.onSettingsConfirm() },

            onDismiss = { state.onSettingsDismiss() },
        )
}
