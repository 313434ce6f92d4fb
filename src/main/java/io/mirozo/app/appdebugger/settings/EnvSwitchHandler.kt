/*
 * A callable for env type, x-tt-env value and mock cookies: it sets the loading flag to false at
 * once, then runs applyDebugEnvSetting on the IO dispatcher in a fresh scope, returning before the
 * settings are applied.
 */
package io.mirozo.app.appdebugger.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import storage.KvStore

class EnvSwitchHandler(
    val context: Context,
    val loadingState: MutableState<Boolean>,
    val store: KvStore
) : (String, String, String) -> Unit {
    override fun invoke(envType: String, xTtEnv: String, mockCookies: String) {
        loadingState.value = false
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            applyDebugEnvSetting(store, envType, xTtEnv, mockCookies, context)
        }
    }
}
