/*
 * Handles the web side's show-chat request by finishing the hosting Activity on the main thread.
 * Nothing happens if no Activity was given or if it has since been collected.
 */
package io.mirozo.app.web_component.bridge.handlers

import android.app.Activity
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

class ShowChatHandler(
    activity: Activity?,
) : IBridgeHandler {
    /**
     * The Activity is held weakly so the handler does not prolong its life.
     */
    private val activityRef = activity?.let { WeakReference(it) }

    override fun handle(callbackID: String?, params: JSONObject?, callback: Callback, messagePoster: MessagePoster?) {
        Logger2.info(TAG, "Handling show chat", null)
        // A new main-dispatcher scope is created per call so that finish() runs on the main thread
        // even when handle is invoked from another thread.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // Finish the hosting Activity
            activityRef?.get()?.finish()
        }
    }

    companion object {
        const val TAG = "ShowChatHandler"
        const val API_NAME = "super_agent.show_chat"
    }
}
