/*
 * Shows a debug switch for turning WelleNex off in favour of the system WebView, and stores the
 * choice only after a confirmation dialog. Toggling the switch does not change the stored flag.
 * Instead it parks the requested value in a nullable state, which makes the dialog appear.
 * Confirming writes the flag to storage, updates the switch, hides the dialog and relaunches the
 * app in a new task.
 */
package io.mirozo.app.appdebugger.settings

import android.app.Activity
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
fun DebugWebViewSetting() {
    val context = LocalContext.current

    val kvStore = KVStorageProvider.getDefaultStorage(context = context)
    // Shows false until the effect below has read the stored flag.
    val isWelleNexDisabled = remember { mutableStateOf(false) }
    // Null means no dialog is shown; true or false is the value the user asked for, still waiting
    // for confirmation.
    val showRestartConfirmDialog = remember { mutableStateOf<Boolean?>(null) }

    // Runs once, when this composable first enters composition, and logs the value it read.
    LaunchedEffect(Unit) {
        isWelleNexDisabled.value = kvStore.getBoolean("appdebugger.disable_wellenex", false)
        logErrorWithFlag(
            "KV Read - Key: appdebugger.disable_wellenex, Value: ",
            isWelleNexDisabled.value,
            "DebugWebViewSetting",
            null
        )
    }

    val description = if (isWelleNexDisabled.value) {
        "Using system WebView"
    } else {
        "Using WelleNex"
    }

    SettingItemWithSwitch(
        title = "Disable WelleNex",
        subtitle = description,
        checked = isWelleNexDisabled.value,
        onCheckedChange = { newValue ->
            showRestartConfirmDialog.value = newValue
        }
    )

    // Restart Confirmation Dialog
    if (showRestartConfirmDialog.value != null) {
        // Captured here so the dialog text and the confirm handler both use the pending choice
        // rather than the switch's current state.
        val newValue = showRestartConfirmDialog.value!!
        // Its dismiss handler does nothing, so the dialog only closes through Restart Now.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = {
                    logErrorWithFlag(
                        "KV Write - Key: appdebugger.disable_wellenex, Value: ",
                        newValue,
                        "DebugWebViewSetting",
                        null
                    )
                    // 保存设置
                    kvStore.putBoolean("appdebugger.disable_wellenex", newValue)
                    isWelleNexDisabled.value = newValue
                    showRestartConfirmDialog.value = null

                    // 重启应用
                    (context as? Activity)?.let { activity ->
                        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                        // Clearing the task and starting a new one relaunches the app without
                        // keeping the old activity stack.
                        intent?.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                        activity.finishAffinity()
                        // Ending the process makes the app come back up in a new process, which
                        // the dialog text says the change needs to take effect.
                        android.os.Process.killProcess(android.os.Process.myPid())
                    }
                }) {
                    Text("Restart Now")
                }
            },
            title = {
                Text("WelleNex Setting Changed")
            },
            text = {
                Text(
                    text = if (newValue) {
                        "WelleNex will be disabled and the app will fall back to system WebView. The app needs to restart for this change to take effect."
                    } else {
                        "WelleNex will be re-enabled. The app needs to restart for this change to take effect."
                    }
                )
            }
        )
    }
}
