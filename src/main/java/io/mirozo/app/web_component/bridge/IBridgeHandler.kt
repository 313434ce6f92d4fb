package io.mirozo.app.web_component.bridge

import org.json.JSONObject

/**
 * Handler interface for processing bridge calls from JavaScript.
 */
interface IBridgeHandler {
    /**
     * Handle a bridge call from JavaScript
     * @param callbackID The callback ID
     * @param params Parameters passed from JavaScript
     * @param callback Callback to send response back to JavaScript
     * @param messagePoster Interface for sending messages to JavaScript
     */
    fun handle(
        callbackID: String?,
        params: JSONObject?,
        callback: Callback,
        messagePoster: MessagePoster? = null
    )
}
