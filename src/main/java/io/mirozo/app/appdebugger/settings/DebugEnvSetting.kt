/*
 * Shows a settings row with the stored environment type and opens a dialog to edit the environment
 * type, lane value and mock cookies. DebugEnvSetting reads three keys from the default KV store
 * into Compose state once, when it enters composition, and passes them to EnvConfigDialog as
 * starting values. Confirming is handed to EnvSwitchHandler along with the context, the dialog
 * flag and the store. applyDebugEnvSetting logs out a logged-in user, writes the same three keys
 * and restarts the app, so the key strings must match between the read and the write.
 */
package io.mirozo.app.appdebugger.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.appdebugger.api.EnvType
import io.mirozo.app.appdebugger.components.SettingItemWithText
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.passport_api.IPassportGlobalApi
import io.mirozo.app.user.api.IUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.KvStore

/**
 * 环境/泳道/登录用户 配置项与配置弹窗。
 *
 * 保存时写入 KvStore，并触发应用重启。
 */
/**
 * Composable function for displaying and configuring debug environment settings
 */
@Composable
fun DebugEnvSetting() {
    val context = LocalContext.current
    val kvStore = KVStorageProvider.getDefaultStorage(context)

    // These states start empty and are filled by the LaunchedEffect below; until then the row
    // shows the ONLINE fallback.
    val showDialog = remember { mutableStateOf(false) }
    val currentEnvType = remember { mutableStateOf("") }
    val currentXTtEnv = remember { mutableStateOf("") }
    val currentMockCookies = remember { mutableStateOf("") }

    // 加载当前配置
    LaunchedEffect(Unit) {
        // The default argument and the elvis both give EnvType.ONLINE.value, so a missing key or a
        // null result reads as online.
        currentEnvType.value = kvStore.getString("appdebugger.env.type", EnvType.ONLINE.value) ?: EnvType.ONLINE.value
        currentXTtEnv.value = kvStore.getString("appdebugger.env.x_tt_env", "") ?: ""
        currentMockCookies.value = kvStore.getString("appdebugger.mock.user.cookies", "") ?: ""
    }

    // rightText maps an empty env type to ONLINE, so both the first frame and an empty stored
    // value show online.
    SettingItemWithText(
        title = "当前环境",
        subtitle = "环境/泳道/登录信息",
        rightText = currentEnvType.value.ifEmpty { EnvType.ONLINE.value },
        onClick = { showDialog.value = true }
    )

    // The dialog is composed only while the flag is true; onDismiss clears it.
    if (showDialog.value) {
        // 切换环境配置弹窗：输入/保存环境参数并触发应用重启
        EnvConfigDialog(
            initialEnvType = currentEnvType.value,
            initialXTtEnv = currentXTtEnv.value,
            initialMockCookies = currentMockCookies.value,
            onDismiss = { showDialog.value = false },
            onConfirm = EnvSwitchHandler(context, showDialog, kvStore)
        )
    }
}

/**
 * Logs the user out of the old environment, saves the environment, lane and mock cookies, then
 * relaunches the app in a new process so they take effect.
 */
internal suspend fun applyDebugEnvSetting(
    kvStore: KvStore,
    envType: String,
    xTtEnv: String,
    mockCookies: String,
    context: Context,
) {
    // The logout runs before any of the new keys are written.
    if (IUser.get().isLogin) {
        IPassportGlobalApi.get().logoutForegroundUser()
    }

    // Values are stored as given, including empty strings; an empty env type is later shown as
    // ONLINE.
    kvStore.putString("appdebugger.env.type", envType)
    kvStore.putString("appdebugger.env.x_tt_env", xTtEnv)
    kvStore.putString("appdebugger.mock.user.cookies", mockCookies)

    // Relaunch the app on the main thread and kill the current process
    withContext(Dispatchers.Main) {
        // The cast requires the passed context to be an Activity.
        val activity = context as Activity
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task and clears the
        // existing one.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        // Finishing every activity in the task and killing the process makes the next start read
        // the newly stored keys.
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}

/**
 * Dialog for environment configuration
 */
@Composable
fun EnvConfigDialog(
    initialEnvType: String,
    initialXTtEnv: String,
    initialMockCookies: String,
    onDismiss: () -> Unit,
    onConfirm: (String, String, String) -> Unit
) {
    // Maps the stored string to an enum entry; an unmatched value such as "" falls back to
    // EnvType.ONLINE.
    val selectedEnvType = remember { mutableStateOf(EnvType.values().firstOrNull { it.value == initialEnvType } ?: EnvType.ONLINE) }
    val xTtEnv = remember { mutableStateOf(initialXTtEnv) }
    val mockCookies = remember { mutableStateOf(initialMockCookies) }
    val showDropdown = remember { mutableStateOf(false) }

    // Clicks outside are ignored, so only back or Cancel closes it. The confirm callback reads the
    // three states at click time, so it passes the latest edits.
    AlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
        title = {
            Text("环境/泳道/登录信息")
        },
        text = {
            EnvConfigForm(
                showDropdown,
                selectedEnvType,
                xTtEnv,
                mockCookies
            )
        },
        confirmButton = {

            val onConfirmCallback = remember(onConfirm) {
                { onConfirm(selectedEnvType.value.value, xTtEnv.value, mockCookies.value) }
            }
            TextButton(onClick = onConfirmCallback) {
                Text("确定")

            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel only calls onDismiss, so the edits are dropped and nothing is written.
                Text("取消")

            }
        }
    )
}
