/*
 * Hosts the Compose login navigation and passes it later intents through a shared flow, dropping
 * IDP callback links whose code was already handled. Codes sit in a companion-level set shared by
 * all instances and kept for the life of the process.
 */
package io.mirozo.app.passport_biz

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger2

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * A buffer of one lets tryEmit hold an intent while the collector is busy; with no collector,
     * the intent is dropped.
     */
    val flow = MutableSharedFlow<Intent>(extraBufferCapacity = 1)

    /**
     * Check if this IDP callback intent has already been processed.
     */
    private fun isDuplicateIdpCallback(intent: Intent): Boolean {
        val data = intent.data ?: return false
        // Only callback links that carry a code are tracked; any other intent counts as new.
        if (!data.toString().startsWith(Contents.Applink.idpCallbackDeepLink)) return false
        val code = data.getQueryParameter("code") ?: return false
        // Example: two deliveries with code=abc; the first is recorded and passes, and the second
        // returns true.
        if (code in processedCodes) return true
        processedCodes.add(code)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        // Skipped when restoring state, because the recreated activity's code is already recorded
        // and would otherwise finish it.
        if (savedInstanceState == null && isDuplicateIdpCallback(intent)) {
            Logger2.f(TAG, "Ignoring duplicate IDP callback in onCreate, finishing", null)
            finish()
            return
        }

        edgeToEdgeWithTransparentNavBar()

        // For starting the login flow directly in this Activity
        setContent {
            Surface(modifier = Modifier.fillMaxSize()) {
                LoginNavigation(flow)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (isDuplicateIdpCallback(intent)) {
            Logger2.f(TAG, "Ignoring duplicate IDP callback in onNewIntent", null)
            return
        }
        flow.tryEmit(intent)
    }

    companion object {
        private const val TAG = "LoginActivity"

        /**
         * Tracks IDP callback codes that have already been processed.
         */
        private val processedCodes = mutableSetOf<String>()
    }
}
