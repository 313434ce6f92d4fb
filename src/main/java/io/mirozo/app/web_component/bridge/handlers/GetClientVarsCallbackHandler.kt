/*
 * Pairs native requests for client variables with the web side's replies. A caller registers a
 * listener with registerCallback and passes the returned ID along to the web side. When the reply
 * arrives through handle, the listener stored under that ID is removed and invoked with code, msg
 * and clientVars. A reply without an ID drains the map and invokes every pending listener.
 * Listeners run on whatever thread calls handle.
 */
package io.mirozo.app.web_component.bridge.handlers

import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster
import java.util.concurrent.ConcurrentHashMap
import logging.Logger2
import org.json.JSONObject

class GetClientVarsCallbackHandler : IBridgeHandler {
    
    // Store callbacks for each request by callbackID
    // Key: callbackID, Value: callback function (code, msg, clientVars)
    private val pendingCallbacks = ConcurrentHashMap<String, (Int, String?, String?) -> Unit>()
    
    override fun handle(
        callbackID: String?,
        params: JSONObject?,
        callback: Callback,
        messagePoster: MessagePoster?
    ) {
        Logger2.info(TAG, "Received $API_NAME, callbackID: $callbackID, params: $params", null)
        
        // Absent params or a missing code give -1. msg and clientVars are null only when params is
        // null; otherwise optString always yields a string.
        val code = params?.optInt("code", -1) ?: -1
        val msg = params?.optString("msg")
        val clientVars = params?.optString("clientVars")
        val clientVarsLength = clientVars?.length
        Logger2.info(TAG, "ClientVars callback - callbackID: $callbackID, code: $code, msg: $msg, clientVars length: $clientVarsLength", null)
        
        // Trigger the corresponding callback based on callbackID
        if (!callbackID.isNullOrEmpty()) {
            // remove both looks up and drops the entry, so a second reply with the same ID finds
            // nothing and only logs a warning.
            val actionCallback = pendingCallbacks.remove(callbackID)
            if (actionCallback != null) {
                Logger2.info(TAG, "Found matching callback for callbackID: $callbackID", null)
                actionCallback.invoke(code, msg, clientVars)
            } else {
                Logger2.warn(TAG, "No pending callback found for callbackID: $callbackID", null)
                return
            }
        } else {
            // If callbackID is not included, trigger all pending callbacks
            val size = pendingCallbacks.size
            Logger2.warn(TAG, "callbackID is missing, notifying all $size pending callbacks", null)
            // Copying and clearing before invoking means a listener that registers a new callback
            // while running keeps that callback pending, instead of having it invoked or wiped
            // here.
            val allCallbacks = pendingCallbacks.values.toList()
            pendingCallbacks.clear()
            allCallbacks.forEach { actionCallback ->
                actionCallback.invoke(code, msg, clientVars)
            }
        }
    }
    
    /**
     * Register callback and return a unique callbackID
     * @param callback The callback function, receiving (code, msg, clientVars)
     * @return Unique callbackID
     */
    fun registerCallback(callback: (Int, String?, String?) -> Unit): String {
        // IDs have the form cb_<millis>_<0..9999>. If a generated ID is already in the map, the
        // earlier listener is replaced by this one.
        val callbackID = "cb_${System.currentTimeMillis()}_${(Math.random() * 10000).toInt()}"
        pendingCallbacks[callbackID] = callback
        Logger2.info(TAG, "Registered callback with ID: $callbackID", null)
        return callbackID
    }
    
    companion object {
        const val TAG = "GetClientVarsHandler"
        const val API_NAME = "super_agent.get_client_vars_callback"
    }
}
