package io.mirozo.app.web_component.bridge

import org.json.JSONObject

/**
 * Interface for sending messages to JavaScript layer.
 */
interface MessagePoster {
    /**
     * Post a message to JavaScript layer
     * @param apiName API name of the message
     * @param data Event data to send
     */
    fun postMessage(apiName: String, data: JSONObject)
}
