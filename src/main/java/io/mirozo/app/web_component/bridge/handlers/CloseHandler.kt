/*
 * Closes the web view screen when the web side asks for it. Each call logs, then on the main
 * thread either pops the navigation back stack or, when no NavController was given, finishes the
 * Activity.
 */
package io.mirozo.app.web_component.bridge.handlers

import android.app.Activity
import androidx.navigation.NavController
import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger2
import org.json.JSONObject

class CloseHandler(
    private val navController: NavController?,
    activity: Activity? = null,
) : IBridgeHandler {
    /**
     * The Activity is held weakly so the handler does not keep it alive. If it has been collected,
     * get() returns null and nothing is finished.
     */
    private val activityRef = activity?.let { WeakReference(it) }

    override fun handle(callbackID: String?, params: JSONObject?, callback: Callback, messagePoster: MessagePoster?) {
        Logger2.info(TAG, "Handling close WebView", null)

        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // popBackStack returns a non-null Boolean, so finish() is reached only when
            // navController itself is null.
            navController?.popBackStack() ?: activityRef?.get()?.finish()
        }
    }

    companion object {
        const val TAG = "CloseHandler"
        const val API_NAME = "universal.webview.close"
    }
}
