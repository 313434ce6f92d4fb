/*
 * Provides the debug rows for picking the realtime provider and the voice model, plus small pieces
 * used by the environment dialog. Each model row opens a global key-value store while it is on
 * screen, reads its saved choice once and shows it at the end of the row. Tapping the row opens a
 * confirm/cancel dialog with a dropdown. Confirming hands the chosen entry's value string to a
 * KvSaveAndRestart built for that dialog.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.getGlobalKv
import io.mirozo.app.appdebugger.api.EnvType
import io.mirozo.app.appdebugger.api.RealtimeProvider
import io.mirozo.app.appdebugger.api.VoiceModel
import io.mirozo.app.appdebugger.components.SettingItemWithText
import io.mirozo.app.universedesign.R

/** The realtime model provider row; the choice is saved under appdebugger.realtime_provider and the app restarts. */
@Composable
fun DebugRealtimeModelSetting() {
    val context = LocalContext.current
    // The store is opened once per row and closed when the row leaves the composition; every use
    // goes through ?., so a null store is never dereferenced.
    val kvStore = remember { getGlobalKv() }
    DisposableEffect(kvStore) { onDispose { kvStore?.close() } }
    val showDialog = remember { mutableStateOf(false) }
    val current = remember { mutableStateOf(RealtimeProvider.OPENAI) }
    // Runs once after the first composition, so the row briefly shows OPENAI before the saved
    // provider has been read.
    LaunchedEffect(Unit) {
        current.value = RealtimeProvider.fromValue(kvStore?.getString("appdebugger.realtime_provider"), RealtimeProvider.OPENAI)
    }
    SettingItemWithText(title = "Realtime 模型", rightText = current.value.displayName, onClick = { showDialog.value = true })
    if (showDialog.value) {
        val expanded = remember { mutableStateOf(false) }
        // Remembered inside the if, so this state exists only while the dialog is open: each
        // opening starts from the current choice, and cancelling drops the pick.
        val selected = remember { mutableStateOf(current.value) }
        val save = remember { KvSaveAndRestart(kvStore, context, showDialog, 1) }
        // Confirm saves selected.value.value, the entry's string value, not its display name.
        ModelConfigDialog("Realtime 模型", { showDialog.value = false }, { save(selected.value.value) }) {
            RealtimeProviderConfigContent(expanded, selected)
        }
    }
}

/** The voice (ASR) model row; the choice is saved under appdebugger.ai_model and the app restarts. */
@Composable
fun DebugVoiceModelSetting() {
    val context = LocalContext.current
    val kvStore = remember { getGlobalKv() }
    DisposableEffect(kvStore) { onDispose { kvStore?.close() } }
    val showDialog = remember { mutableStateOf(false) }
    val current = remember { mutableStateOf(VoiceModel.DOUBAO) }
    LaunchedEffect(Unit) {
        val saved = kvStore?.getString("appdebugger.ai_model")
        // A saved string that matches no entry's value falls back to DOUBAO.
        current.value = VoiceModel.entries.firstOrNull { it.value == saved } ?: VoiceModel.DOUBAO
    }
    SettingItemWithText(title = "语音模型", rightText = current.value.displayName, onClick = { showDialog.value = true })
    if (showDialog.value) {
        val expanded = remember { mutableStateOf(false) }
        val selected = remember { mutableStateOf(current.value) }
        // Same flow as the realtime row, with its own KvSaveAndRestart built once per dialog
        // opening.
        val save = remember { KvSaveAndRestart(kvStore, context, showDialog, 2) }
        ModelConfigDialog("语音模型", { showDialog.value = false }, { save(selected.value.value) }) {
            VoiceModelConfigDialogContent(expanded, selected)
        }
    }
}

@Composable
private fun ModelConfigDialog(title: String, onDismiss: () -> Unit, onConfirm: () -> Unit, content: @Composable () -> Unit) {
    // Both Cancel and a tap outside call onDismiss; only the confirm button calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = content,
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/** The saved choice takes effect after the restart that saving triggers. */
@Composable
internal fun XAIRealtimeConfigForm() = RestartNote()

/**
 * Shows the same restart note as XAIRealtimeConfigForm.
 */
@Composable
internal fun VoiceModelDescription() = RestartNote()

@Composable
private fun RestartNote() {
    Text(
        text = "保存后应用将重启以生效",
        modifier = Modifier.padding(12.dp),
        fontSize = 12.sp,
        color = colorResource(R.color.neutral_n600),
    )
}

@Composable
internal fun VoiceModelDropdownTrailingIcon(expanded: MutableState<Boolean>) {
    // The arrow turns 180 degrees while the menu is open, so it points up.
    Icon(
        imageVector = Icons.Filled.ArrowDropDown,
        contentDescription = null,
        modifier = Modifier.rotate(if (expanded.value) 180f else 0f),
    )
}

@Composable
internal fun VoiceModelItemLabel(model: VoiceModel) {
    Text(text = model.displayName, fontSize = 14.sp, color = colorResource(R.color.neutral_n800))
}

/** The environment picker inside the env dialog's dropdown box. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.EnvTypeDropdownMenu(
    selectedEnvType: MutableState<EnvType>,
    expanded: MutableState<Boolean>,
) {
    // The field is read-only and ignores edits; menuAnchor ties it to the surrounding box, which
    // opens and closes the menu on taps.
    OutlinedTextField(
        value = selectedEnvType.value.value,
        onValueChange = {},
        readOnly = true,
        trailingIcon = { VoiceModelDropdownTrailingIcon(expanded) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().menuAnchor(),
    )
    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        // Lists every EnvType by its value string; a pick writes the selection and closes the
        // menu.
        EnvType.entries.forEach { env ->
            DropdownMenuItem(
                text = { Text(env.value) },
                onClick = {
                    selectedEnvType.value = env
                    expanded.value = false
                },
            )
        }
    }
}
