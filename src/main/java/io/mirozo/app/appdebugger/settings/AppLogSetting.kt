/*
 * Shows a switch row bound to the boolean key appdebugger.applog.verify.enable in the default
 * key-value store. The stored value is loaded once when the composable enters composition, and
 * each toggle writes the new value straight to the store and to the on-screen state, logging every
 * read and write.
 */
package io.mirozo.app.appdebugger.settings

import android.util.Log
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import io.mirozo.app.appdebugger.components.SettingItemWithSwitch
import io.mirozo.app.kv.KVStorageProvider

@Composable
fun AppLogSetting() {
    val context = LocalContext.current
    val kvStore = KVStorageProvider.getDefaultStorage(context)

    // Starts false, so the switch shows off until the stored value has been read.
    val isEnabled = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        isEnabled.value = kvStore.getBoolean("appdebugger.applog.verify.enable", false)
        Log.i(
            "AppLogSetting",
            "KV Read - Key: appdebugger.applog.verify.enable, Value: ${isEnabled.value}"
        )
    }

    SettingItemWithSwitch(
        title = "实时埋点验证",
        subtitle = "开启 ET 实时埋点验证，需重启生效",
        checked = isEnabled.value,
        onCheckedChange = { checked ->
            Log.i(
                "AppLogSetting",
                "KV Write - Key: appdebugger.applog.verify.enable, Value: $checked"
            )
            kvStore.putBoolean("appdebugger.applog.verify.enable", checked)
            isEnabled.value = checked
        }
    )
}
