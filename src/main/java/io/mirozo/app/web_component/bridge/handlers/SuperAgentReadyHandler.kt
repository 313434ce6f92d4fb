/*
 * Lets the frontend signal that it is ready: handle runs the onReady hook synchronously on the
 * calling thread, then answers with {"success": true}.
 */
package io.mirozo.app.web_component.bridge.handlers

import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster
import logging.Logger2
import org.json.JSONObject

/**
 * Handler for super_agent.ready event.
 * Called when the frontend reports that it is ready.
 */
class SuperAgentReadyHandler(
    private val onReady: () -> Unit
) : IBridgeHandler {

    override fun handle(
        callbackID: String?,
        params: JSONObject?,
        callback: Callback,
        messagePoster: MessagePoster?
    ) {
        Logger2.info(TAG, "Received super_agent.ready from frontend", null)
        // onReady runs before the reply is built, so an exception thrown from it leaves handle and
        // no success is sent.
        onReady.invoke()
        val result = JSONObject().apply {
            put("success", true)
        }
        callback.onSuccess(result)
    }

    companion object {
        const val TAG = "SuperAgentReadyHandler"
        const val API_NAME = "super_agent.ready"
    }
}
