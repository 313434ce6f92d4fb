/*
 * Shows a WebView debug switch whose change takes hold only after the user confirms it in a
 * dialog. The stored flag is loaded into isEnabled once on entry, and toggling the switch parks
 * the choice in pendingValue, which opens the dialog. Confirming writes the key, updates isEnabled
 * and clears pendingValue, and when the context is an Activity it also relaunches the app.
 */
package io.mirozo.app.appdebugger.settings

import android.app.Activity
import android.content.Intent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import io.mirozo.app.appdebugger.components.SettingItemWithSwitch
import io.mirozo.app.appdebugger.logErrorWithFlag
import io.mirozo.app.kv.KVStorageProvider

@Composable
fun DebugWebViewDebugSetting() {
    val context = LocalContext.current
    val kvStore = KVStorageProvider.getDefaultStorage(context)
    // This is the constant false, so the stored value is always read in the effect below.
    val isDebugBuild = false

    val isEnabled = remember { mutableStateOf(false) }

    // Null means no change awaits confirmation; a non-null value both shows the dialog and carries
    // the value to write.
    val pendingValue = remember { mutableStateOf<Boolean?>(null) }

    LaunchedEffect(Unit) {
        if (!isDebugBuild) {
            isEnabled.value = kvStore.getBoolean("appdebugger.webview_debug_enabled", false)
            logErrorWithFlag("KV Read - Key: appdebugger.webview_debug_enabled, Value: ", isEnabled.value, "DebugWebViewDebugSetting", null)
        }
    }

    // The switch does not flip here; it keeps showing isEnabled until the dialog is confirmed.
    SettingItemWithSwitch(
        title = "WebView Debug",
        subtitle = if (isEnabled.value) "Enabled" else "Disabled",
        checked = isEnabled.value,
        onCheckedChange = { checked -> pendingValue.value = checked }
    )

    // Restart confirmation dialog
    pendingValue.value?.let { newValue ->
        AlertDialog(
            onDismissRequest = { },
            title = { Text(text = "Restart Required") },
            text = {
                Text(
                    text = if (newValue)
                        "WebView debugging will be enabled. The app needs to restart for this change to take effect."
                    else
                        "WebView debugging will be disabled. The app needs to restart for this change to take effect."
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                            logErrorWithFlag("KV Write - Key: appdebugger.webview_debug_enabled, Value: ", newValue, "DebugWebViewDebugSetting", null)
                            kvStore.putBoolean("appdebugger.webview_debug_enabled", newValue)
                            isEnabled.value = newValue
                            pendingValue.value = null
                            if (context is Activity) {
                                // This runs after the write, so the relaunched app reads the new
                                // value. getLaunchIntentForPackage can return null, which is why
                                // the flags are added through a safe call.
                                val intent = context.packageManager
                                    .getLaunchIntentForPackage(context.packageName)
                                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                context.startActivity(intent)
                                // Closes the activities in this task and then kills the current
                                // process, so the app comes back fresh from the launch intent.
                                context.finishAffinity()
                                android.os.Process.killProcess(android.os.Process.myPid())
                            }
                        }
                ) {
                    Text("Restart now")
                }
            },
        )
    }
}
