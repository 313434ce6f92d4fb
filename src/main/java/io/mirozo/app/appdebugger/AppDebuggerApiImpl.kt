/*
 * Implements the debugger API as a Hilt singleton. The dialog gets a LogManagerViewModel from Hilt
 * and shows, then clears, each error it reports as a toast. Every action dismisses the dialog
 * before calling the view model or opening the voice chat file screen.
 */
package io.mirozo.app.appdebugger

import android.content.Context
import android.support.v4.media.showToast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import io.mirozo.app.appdebugger.api.AppDebuggerApi
import io.mirozo.app.appdebugger.viewmodel.LogManagerViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDebuggerApiImpl @Inject constructor() : AppDebuggerApi {

    @Composable
    override fun DeveloperOptionsDialog(
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        val viewModel: LogManagerViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on the error so the effect reruns whenever a new one appears. Clearing it resets
        // the key to null, so a repeated identical message still shows a toast.
        LaunchedEffect(uiState.error) {
            uiState.error?.let {
                showToast(context, it)
                viewModel.clearError()
            }
        }

        // Fully qualified because this method has the same name, and an unqualified call would
        // resolve to this member instead.
        io.mirozo.app.appdebugger.components.DeveloperOptionsDialog(
            onDismiss = onDismiss,
            onShareLogs = {
                onDismiss()
                viewModel.shareLogs(context)
            },
            onUploadLogs = {
                onDismiss()
                viewModel.uploadLogs()
            },
            onStartVoiceChat = {
                onDismiss()
                VoiceChatFilesActivity.start(context)
            },
        )
    }

    override fun isWebViewDebugEnabled(context: Context): Boolean {
        // Any exception from opening or reading the store yields false, so WebView debugging stays
        // off.
        return try {
            val kv = io.mirozo.app.kv.KVStorageProvider.getDefaultStorage(context)
            kv.getBoolean("appdebugger.webview_debug_enabled", false)
        } catch (_: Exception) {
            false
        }
    }
}
