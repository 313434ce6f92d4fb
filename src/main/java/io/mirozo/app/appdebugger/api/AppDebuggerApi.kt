package io.mirozo.app.appdebugger.api

import android.content.Context
import androidx.compose.runtime.Composable
import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.AppContext

interface AppDebuggerApi {
    /** The developer options: share logs, upload logs, voice-chat files. */
    @Composable
    fun DeveloperOptionsDialog(onDismiss: () -> Unit)

    /** Whether the debug panel turned WebView debugging on. */
    fun isWebViewDebugEnabled(context: Context): Boolean

    companion object {
        /**
         * Needs AppContext to already hold the Application, with Hilt's singleton component built.
         */
        fun get(): AppDebuggerApi {
            return EntryPointAccessors.fromApplication(
                AppContext.getApplication(),
                AppDebuggerEntryPoint::class.java
            )
                .appDebuggerApi()
        }
    }
}
