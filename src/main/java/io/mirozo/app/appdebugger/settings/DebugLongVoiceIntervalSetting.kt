/*
 * A debug settings row shows and edits the long-voice ASR send interval in milliseconds. On first
 * composition it reads the saved string from the default key-value storage and parses it into
 * nullable state that labels the row. Tapping the row opens a dialog that validates the typed
 * text. Empty text confirms null, a positive integer confirms that value, and anything else shows
 * an error and keeps the dialog open. The confirm callback is a SettingsChangeHandler built from
 * the context and both state holders of the row.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.appdebugger.components.SettingItemWithText
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.universedesign.R

/**
 * 长语音发送间隔配置项
 * 允许通过 debug 模式修改长语音 ASR 的发送间隔（毫秒）
 */
@Composable
fun DebugLongVoiceIntervalSetting() {
    val context = LocalContext.current
    
    // 是否显示配置弹窗
    val settingEnabled = remember { mutableStateOf(false) }
    // 当前配置间隔，null 表示未配置
    val intervalMs = remember { mutableStateOf<Long?>(null) }

    // 加载已保存的间隔配置
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs this read once each time the row enters composition,
        // not on every recomposition.
        val savedInterval = KVStorageProvider.getDefaultStorage(context)
            .getString("appdebugger.long_voice.interval")
        // toLongOrNull turns a missing or non-numeric value into null, so "800" gives 800L and
        // "abc" gives null, which shows the default label.
        intervalMs.value = savedInterval?.toLongOrNull()
    }

    // For example, 800L shows "800ms", and null shows the fixed default label.
    val displayText = intervalMs.value?.let { "${it}ms" } ?: "500ms (默认)"

    SettingItemWithText(
        title = "长语音发送间隔",
        subtitle = "设置长语音 ASR 的发送间隔（单位：毫秒）",
        rightText = displayText,
        onClick = { settingEnabled.value = true }
    )

    // The dialog exists in composition only while this flag is true, so clearing it in onDismiss
    // also drops the dialog's remembered input and error state.
    if (settingEnabled.value) {
        // The confirm handler gets the same state holders that drive the row label and this flag,
        // so it can act on both.
        LongVoiceIntervalConfigDialog(
            currentInterval = intervalMs.value,
            onDismiss = { settingEnabled.value = false },
            onConfirm = SettingsChangeHandler(context, intervalMs, settingEnabled)
        )
    }
}

/**
 * 长语音间隔配置弹窗
 * @param currentInterval 当前配置的间隔（null 表示未配置）
 * @param onDismiss 取消回调
 * @param onConfirm 确认回调，传入新的间隔值（null 表示使用默认值）
 */
@Composable
fun LongVoiceIntervalConfigDialog(
    currentInterval: Long?,
    onDismiss: () -> Unit,
    onConfirm: (Long?) -> Unit
) {
    // The remember has no keys, so the field is seeded from currentInterval only when the dialog
    // enters composition; reopening it starts again from the current value.
    val inputText = remember { mutableStateOf(currentInterval?.toString() ?: "") }
    val errorMessage = remember { mutableStateOf("") }

    val onConfirmInternal: () -> Unit = {
        val input = inputText.value
        if (input.isEmpty()) {
            // 空值表示使用默认值
            onConfirm(null)
        } else {
            // toLongOrNull also returns null for text outside the Long range. So "250" confirms
            // 250L, while "0", "-5", "12a" and an overflowing number all set the error.
            val interval = input.toLongOrNull()
            if (interval == null || interval <= 0) {
                // The dialog stays open on an error. The next edit in onValueChange clears the
                // message and the isError state.
                errorMessage.value = "间隔值必须为正整数"
            } else {
                onConfirm(interval)
            }
        }
    }

    // Only a back press or the cancel button reaches onDismiss; tapping outside is ignored because
    // dismissOnClickOutside is false.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = "配置长语音发送间隔",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        },
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // 间隔值输入
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "发送间隔 (ms)",
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = colorResource(R.color.neutral_n700),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // A numeric keyboard type only hints the input method, so non-digit text can
                    // still arrive here. That is why onConfirmInternal checks the text again.
                    OutlinedTextField(
                        value = inputText.value,
                        onValueChange = {
                            inputText.value = it
                            errorMessage.value = ""
                        },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text("留空使用默认值 (1000ms)") },
                        isError = errorMessage.value.isNotEmpty(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    // This shows under the same condition as isError, so the red outline and the
                    // message appear and clear together.
                    if (errorMessage.value.isNotEmpty()) {
                        Text(
                            text = errorMessage.value,
                            modifier = Modifier.padding(top = 4.dp),
                            color = colorResource(R.color.red_r500),
                            fontSize = 12.sp
                        )
                    }
                }

                // 提示信息
                Text(
                    text = "• 必须为正整数\n• 留空使用默认值 1000ms",
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(R.color.neutral_n600),
                    fontSize = 12.sp
                )
            }
        },
        confirmButton = {
            TextButton(onClick = onConfirmInternal) {
                Text("确认")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel calls onDismiss directly, so it skips validation and never calls
                // onConfirm.
                Text("取消")
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    )
}
