/*
 * A debug settings row that, once the user confirms, calls resetMyData on the current user's
 * AnyClaw gateway VM and then restarts the app. Tapping the row sets showConfirmDialog. Confirming
 * hides that dialog, sets isLoading to show a blocking progress dialog, and launches a coroutine
 * that runs the reset on the IO dispatcher. Back on the main thread it clears isLoading, shows a
 * toast, relaunches the app's launch activity and kills the process. If anything throws, it logs
 * the error and shows the failure message instead.
 */
package io.mirozo.app.appdebugger.settings

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import io.mirozo.app.appdebugger.components.SettingItemWithText
import io.mirozo.app.rust.jvm.RustViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

@Composable
public fun AnyclawDebugSetting(rustViewModel: RustViewModel) {
    // Both flags survive recomposition, and each dialog below is drawn only while its flag is
    // true.
    var showConfirmDialog by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The scope is tied to this composable, so leaving composition cancels a reset that is still
    // running.
    val coroutineScope = rememberCoroutineScope()

    SettingItemWithText(
        title = "Reset AnyClaw Data",
        subtitle = "Delete all claw instances",
        onClick = { showConfirmDialog = true }
    )

    if (showConfirmDialog) {
        AlertDialog(
            onDismissRequest = { showConfirmDialog = false },
            title = { Text("Reset AnyClaw Data") },
            text = {
                Text("This will delete all your anyclaw instances and data. This action cannot be undone. Are you sure?")
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showConfirmDialog = false
                        isLoading = true
                            coroutineScope.launch {
                                try {
                                    withContext(Dispatchers.IO) {
                                        Logger2.info("AnyclawDebugSetting", "Calling resetMyData...", null)
                                        val currentUserVM = rustViewModel.currentUserVM
                                        // With no current user or no gateway VM nothing is reset,
                                        // yet the code still logs completion and goes on to the
                                        // success toast and the restart.
                                        if (currentUserVM != null) {
                                            val anyclawGatewayVm = currentUserVM.getAnyclawGatewayVm()
                                            if (anyclawGatewayVm != null) {
                                                // use closes the gateway VM whether resetMyData
                                                // returns or throws.
                                                anyclawGatewayVm.use { it.resetMyData() }
                                            }
                                        }
                                        Logger2.info("AnyclawDebugSetting", "resetMyData completed", null)
                                    }

                                    // State writes and the toast run on the main dispatcher, after
                                    // the blocking IO work has finished.
                                    withContext(Dispatchers.Main) {
                                        isLoading = false
                                        Toast.makeText(context, "AnyClaw data reset successfully", Toast.LENGTH_SHORT)
                                            .show()
                                                // Restart the app process after data is reset
                                                (context as Activity).let { activity ->
                                                    val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                                                    // NEW_TASK together with CLEAR_TASK starts the
                                                    // launch activity in a fresh task and clears any
                                                    // activities already in it.
                                                    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                    activity.startActivity(intent)
                                                    // finishAffinity closes this activity and the ones
                                                    // below it in the task, then killProcess ends the
                                                    // process so the relaunch starts with fresh
                                                    // in-memory state.
                                                    activity.finishAffinity()
                                                    android.os.Process.killProcess(android.os.Process.myPid())
                                                }
                                    }
                                } catch (e: Exception) {
                                    // This catches failures from the IO block and from the restart
                                    // steps alike; if e.message is null, the toast reads "Failed
                                    // to reset: null".
                                    io.mirozo.app.appdebugger.logError("Failed to reset AnyClaw data: ", e.message, "AnyclawDebugSetting", e)
                                    withContext(Dispatchers.Main) {
                                        isLoading = false
                                        Toast.makeText(context, "Failed to reset: ${e.message}", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                            }
                    }
                ) {
                    Text("Reset")
                }
            },
            dismissButton = {
                TextButton(onClick = { showConfirmDialog = false }) {
                    Text("Cancel")
                }
            }
        )
    }

    if (isLoading) {
        AlertDialog(
            onDismissRequest = { },
            title = { Text("Resetting AnyClaw Data") },
            text = {
                Text("Resetting data... This may take a moment.")
            },
            confirmButton = { }
        )
    }
}
