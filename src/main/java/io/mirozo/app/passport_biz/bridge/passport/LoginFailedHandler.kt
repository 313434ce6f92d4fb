/*
 * Answers the bridge's login-failed message by logging on a new thread and reporting an empty JSON
 * object as success. The callback ID, params and message poster are not read.
 */
package io.mirozo.app.passport_biz.bridge.passport

import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster
import kotlin.concurrent.thread
import logging.Logger2
import org.json.JSONObject

class LoginFailedHandler : IBridgeHandler {
    companion object {
        private const val TAG = "LoginFailedHandler"

        fun runLoginFailedHandler(callback: Callback) {
            // Only InterruptedException is caught and turned into a failure with an error field;
            // any other exception escapes the worker thread.
            try {
                Logger2.info(TAG, "start LoginFailedHandler", null)
                val result = JSONObject()
                callback.onSuccess(result)
            } catch (e: InterruptedException) {
                val error = JSONObject()
                error.put("error", "Background task interrupted")
                callback.onFailure(error)
            }
        }
    }

    override fun handle(
        callbackID: String?,
        params: JSONObject?,
        callback: Callback,
        messagePoster: MessagePoster?
    ) {
        thread {
            runLoginFailedHandler(callback)
        }
    }
}
