/*
 * Shows a settings row for a proxy address in `ip:port` form, plus a dialog that edits it.
 * `DebugProxySetting` reads the saved value from the global key-value store, shows it on the row,
 * and opens `ProxyConfigDialog` when the row is tapped. The dialog checks the input locally and
 * passes only accepted text to `onConfirm`. The row builds that callback with `KvSaveAndRestart`
 * from the remembered store, context and dialog flag, and closes the store when it leaves
 * composition.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.bytedance.axon.axon_android.getGlobalKv
import io.mirozo.app.appdebugger.components.SettingItemWithText
import io.mirozo.app.universedesign.R

@Composable
fun DebugProxySetting() {
    val context = LocalContext.current
    // `getGlobalKv()` can return null, which is why every use goes through `?.`; `remember` keeps
    // one handle for the whole time this row is in composition.
    val kvStore = remember { getGlobalKv() }
    // Keyed on `kvStore`, so the handle handed to `KvSaveAndRestart` stays open while the row is
    // shown and is closed only when the row leaves composition.
    DisposableEffect(kvStore) {
        onDispose {
            kvStore?.close()
        }
    }
    // Drives whether the dialog is composed; it is also passed into `KvSaveAndRestart`.
    val showDialog = remember { mutableStateOf(false) }
    val currentProxy = remember { mutableStateOf("") }

    // 加载保存的代理配置
    LaunchedEffect(Unit) {
        // Opens a second store handle and closes it through `use`, so reading does not close the
        // remembered `kvStore`. It runs once, on first composition, and a missing key or a null
        // store yields an empty string.
        currentProxy.value = getGlobalKv()?.use { it.getString("appdebugger.proxy.config") } ?: ""
    }

    // An empty value is shown as "未配置", so an empty string doubles as the stored form of "no
    // proxy".
    SettingItemWithText(
        title = "代理配置",
        subtitle = "格式: ip:port",
        rightText = currentProxy.value.ifEmpty { "未配置" },
        onClick = { showDialog.value = true }
    )

    if (showDialog.value) {
        // While the dialog is closed it is out of composition, so each reopening seeds its input
        // fresh from `currentProxy`.
        ProxyConfigDialog(
            initialProxy = currentProxy.value,
            onDismiss = { showDialog.value = false },
            onConfirm = KvSaveAndRestart(kvStore, context, showDialog, 0)
        )
    }
}

@Composable
fun ProxyConfigDialog(
    initialProxy: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // `remember` reads `initialProxy` only when the dialog enters composition; later changes to
    // the argument do not reset text the user has typed.
    val proxyInput = remember { mutableStateOf(initialProxy) }
    val errorMessage = remember { mutableStateOf("") }

    // Tapping outside does not close the dialog, but Back still calls `onDismiss`.
    val properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = false
    )

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    val proxy = proxyInput.value
                    if (proxy.isEmpty()) {
                        // 空字符串，直接确认
                        onConfirm(proxyInput.value)
                    } else if (
                        Regex("^([0-9]{1,3}\\.){3}[0-9]{1,3}:[0-9]{1,5}$").matches(proxy) &&
                        proxy.split(":").let { parts ->
                            parts.size == 2 &&
                                parts[0].split(".").all { it.toIntOrNull() in 0..255 } &&
                                parts[1].toIntOrNull() in 1..65535
                        }
                    ) {
                        // 格式正确，确认
                        onConfirm(proxyInput.value)
                    } else {
                        // 格式错误，显示错误信息
                        errorMessage.value = "代理格式不正确，请检查IP地址和端口号"
                    }
                }
            ) {
                Text(
                    text = "确定",
                    color = colorResource(R.color.teal_t500),
                    fontWeight = FontWeight.Medium
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "取消")
            }
        },
        title = {
            Text(text = "代理配置")
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column {
                    Text(
                        text = "代理地址 (ip:port)",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = colorResource(R.color.neutral_n700),
                        modifier = Modifier.padding(bottom = 8.dp)
                    )

                    // Every edit clears the error, so the red outline and message remain only
                    // until the next keystroke after a rejected confirm.
                    OutlinedTextField(
                        value = proxyInput.value,
                        onValueChange = {
                            proxyInput.value = it
                            errorMessage.value = "" // 清除错误
                        },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = {
                            Text("例如: 192.168.1.100:8080")
                        },
                        isError = errorMessage.value.isNotEmpty(),
                        singleLine = true
                    )

                    // The message is composed only while it is non-empty, so accepted or freshly
                    // edited input takes up no extra space.
                    if (errorMessage.value.isNotEmpty()) {
                        Text(
                            text = errorMessage.value,
                            color = colorResource(R.color.red_r500),
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }

                // 说明信息
                Text(
                    text = "• 格式: IP地址:端口号\n• 留空表示不使用代理\n• IP地址范围: 0.0.0.0 - 255.255.255.255\n• 端口范围: 1 - 65535",
                    fontSize = 12.sp,
                    color = colorResource(R.color.neutral_n600),
                    modifier = Modifier.padding(top = 8.dp)
                )

                Spacer(modifier = Modifier.height(8.dp))
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = colorResource(R.color.neutral_n100)
                ) {
                }
            }
        },
        properties = properties
    )
}
