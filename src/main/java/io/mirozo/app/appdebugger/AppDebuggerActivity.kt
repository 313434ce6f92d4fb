/*
 * Hosts a Compose debug panel inside a Hilt-enabled Activity. onCreate hands the injected
 * RustViewModel, a finish callback and a toast callback to DebugScreen. DebugScreen stacks a title
 * bar over a lazily built list of setting rows, and only the AnyClaw row receives the view model.
 * Tapping the log management row sets a remembered flag that makes the screen compose a
 * developer-options dialog from AppDebuggerApi until that dialog reports dismissal. All screen
 * state lives in plain remember slots, so it starts fresh whenever the activity is recreated.
 */
package io.mirozo.app.appdebugger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.appdebugger.api.AppDebuggerApi
import io.mirozo.app.appdebugger.components.SettingItemWithText
import io.mirozo.app.appdebugger.settings.AnyclawDebugSetting
import io.mirozo.app.appdebugger.settings.AppLogSetting
import io.mirozo.app.appdebugger.settings.DebugEnvSetting
import io.mirozo.app.appdebugger.settings.DebugLongVoiceIntervalSetting
import io.mirozo.app.appdebugger.settings.DebugProxySetting
import io.mirozo.app.appdebugger.settings.DebugRealtimeModelSetting
import io.mirozo.app.appdebugger.settings.DebugVoiceModelSetting
import io.mirozo.app.appdebugger.settings.DebugWebViewDebugSetting
import io.mirozo.app.appdebugger.settings.DebugWebViewH5UrlReplaceSetting
import io.mirozo.app.appdebugger.settings.DebugWebViewSetting
import io.mirozo.app.appdebugger.settings.DeviceInfoSetting
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.universedesign.R
import javax.inject.Inject

/**
 * The debug panel: AnyClaw data reset and log management (share, upload, voice-chat files).
 */
@AndroidEntryPoint
class AppDebuggerActivity : Hilt_AppDebuggerActivity() {

    /**
     * Hilt fills this field during super.onCreate, so reading it before that call returns would
     * throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rustViewModel: RustViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambdas passed here close over the activity: back finishes it, and toasts use it as
        // their context with the short duration.
        setContent {
            DebugScreen(
                rustViewModel = rustViewModel,
                onBackPressed = { finish() },
                onShowToast = { message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show() },
            )
        }
    }
}

/**
 * The dialogs are emitted after the Box, so when their flags are true they are drawn above the
 * list instead of pushing it down.
 */
@Composable
fun DebugScreen(
    rustViewModel: RustViewModel,
    onBackPressed: () -> Unit,
    onShowToast: (String) -> Unit
) {
    // Each flag is a remembered MutableState, so writing .value recomposes only the code that
    // reads it.
    val showDialog = remember { mutableStateOf(false) }
    val dialogMessage = remember { mutableStateOf("") }
    // Only the log management row sets this to true, and only the developer-options dialog's
    // onDismiss sets it back to false.
    val showDeveloperOptions = remember { mutableStateOf(false) }

    // Padding by the system bar insets keeps the title bar and list clear of the status and
    // navigation bars while the background still fills the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.systemBars),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DebugTitleBar("调试设置", onBackPressed)

            // Rows are composed only as they scroll into view, and the 1.dp spacing leaves thin
            // gaps between rows that show the Box background.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // The order of these item calls fixes the order of rows on screen.
                item { DebugEnvSetting() }
                item { DebugProxySetting() }
                item { DeviceInfoSetting() }
                item { AppLogSetting() }
                item { DebugWebViewDebugSetting() }
                item { DebugWebViewSetting() }
                item { DebugWebViewH5UrlReplaceSetting() }
                item { DebugRealtimeModelSetting() }
                item { DebugVoiceModelSetting() }
                item { DebugLongVoiceIntervalSetting() }
                item {
                    // This is the only row that receives the view model.
                    AnyclawDebugSetting(rustViewModel)
                }
                item {
                    SettingItemWithText(
                        title = "日志管理",
                        subtitle = "分享或上传应用日志",
                        onClick = { showDeveloperOptions.value = true },
                    )
                }
            }
        }
    }

    // While the flag is false, the dialog is not part of the composition at all, and dismissing it
    // removes it.
    if (showDeveloperOptions.value) {
        AppDebuggerApi.get().DeveloperOptionsDialog(
            onDismiss = { showDeveloperOptions.value = false }
        )
    }

    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showDialog.value = false }) {

                }
            },
            title = {

            },
            text = { Text(dialogMessage.value) }
        )
    }
}

/**
 * Draws a 56dp bar with a 56dp square back button that calls onBackPressed, followed by the title.
 * The Divider is emitted after the Row rather than inside it, so the caller's Column places it
 * directly below the bar.
 */
@Composable
fun DebugTitleBar(title: String, onBackPressed: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(R.color.neutral_n00)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 返回按钮
        IconButton(
            onClick = onBackPressed,
            modifier = Modifier.size(56.dp)
        ) {

        }

        // 标题
        Text(
            text = title,
            fontSize = 18.sp,
            color = colorResource(R.color.neutral_n950),
            fontWeight = FontWeight.Medium,
        )
    }

    // 标题栏底部分隔线
    Divider(
        color = colorResource(R.color.neutral_n100),
        thickness = 1.dp
    )
}
