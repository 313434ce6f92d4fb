/*
 * Shows a debug switch backed by one boolean in the default key-value storage, treated as on when
 * nothing is stored.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import io.mirozo.app.appdebugger.components.SettingItemWithSwitch
import io.mirozo.app.kv.KVStorageProvider

@Composable
fun DebugWebViewH5UrlReplaceSetting() {
    val context = LocalContext.current

    // Starts as true, so the first frame shows the switch on before the stored value has been
    // read.
    val isEnabled = remember {
        mutableStateOf(true) // 默认开启
    }

    LaunchedEffect(key1 = Unit) {
        val kvStore = KVStorageProvider.getDefaultStorage(context)
        isEnabled.value = kvStore.getBoolean("appdebugger.webview.h5_url_auto_replace", true)
    }

    // Each toggle writes the new value to storage first, then updates the local state so the
    // switch redraws.
    SettingItemWithSwitch(
        title = "WebView H5 URL 自动替换",
        subtitle = "仅 Dev 包生效",
        checked = isEnabled.value,
        onCheckedChange = { newValue ->
            val kvStore = KVStorageProvider.getDefaultStorage(context)
            kvStore.putBoolean("appdebugger.webview.h5_url_auto_replace", newValue)
            isEnabled.value = newValue
        }
    )
}
