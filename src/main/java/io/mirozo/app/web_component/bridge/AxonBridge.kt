package io.mirozo.app.web_component.bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.navigation.NavController
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.web_component.bridge.handlers.CloseHandler
import io.mirozo.app.web_component.bridge.handlers.GetBoxHandler
import io.mirozo.app.web_component.bridge.handlers.GetDistributionChannelHandler
import io.mirozo.app.web_component.bridge.handlers.ShowChatHandler
import logging.Logger2
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Axon Bridge - Bidirectional communication bridge between Kotlin and JavaScript.
 *
 * Handlers are registered by API name:
 * - JavaScript calls into Kotlin through invokeNative, dispatched to the registered handler
 * - Kotlin answers through callbacks or sends messages with postMessage
 */
class AxonBridge(
    private val webView: WebView,
    private val navController: NavController?,
    private val activity: Activity? = null
) : MessagePoster {

    // Use WeakReference to prevent memory leaks - if WebView is garbage collected,
    // this reference will become null and we can detect the leak
    private val webViewRef: WeakReference<WebView> = WeakReference(webView)

    companion object {
        const val TAG = "AxonBridge"
        private const val CALLBACK_TYPE_SUCCESS = "success"
        private const val CALLBACK_TYPE_FAILURE = "failure"
        private const val CALLBACK_TYPE_CANCEL = "cancel"
    }

    private val handlers = mutableMapOf<String, IBridgeHandler>()

    // Pending callbacks by callback ID, removed once invoked
    private val callbacks = ConcurrentHashMap<String, Callback>()

    /**
     * Register the default handlers
     */
    fun init() {
        handlers["universal.webview.close"] = CloseHandler(navController, activity)
        handlers["super_agent.show_chat"] = ShowChatHandler(activity)
        handlers["universal.app.get_distribution_channel"] = GetDistributionChannelHandler()
        handlers["universal.app.get_box"] = GetBoxHandler()
    }

    /**
     * Register a custom handler
     */
    fun registerHandler(apiName: String, handler: IBridgeHandler) {
        if (apiName.isBlank()) {
            Logger2.i(TAG, "registerHandler apiName is blank", null)
            return
        }
        Logger2.i(TAG, "registerHandler apiName = $apiName", null)
        handlers[apiName] = handler
    }

    /**
     * UnRegister a custom handler
     */
    fun unRegisterHandler(apiName: String) {
        Logger2.i(TAG, "unRegisterHandler apiName = $apiName", null)
        handlers.remove(apiName)
    }

    /**
     * Clear all activity references from handlers to prevent memory leaks.
     */
    fun clearActivityReference() {
        // Clear references in handlers that support it
        handlers["universal.webview.close"] = CloseHandler(navController, null)
        handlers["super_agent.show_chat"] = ShowChatHandler(null)
        Logger2.i(TAG, "Cleared Bridge Activity references", null)
    }

    /**
     * Update the Activity reference for the handlers that hold one.
     */
    fun updateActivity(newActivity: Activity) {
        // Update the Activity reference for all handlers that support it
        handlers["universal.webview.close"] = CloseHandler(navController, newActivity)
        handlers["super_agent.show_chat"] = ShowChatHandler(newActivity)
        Logger2.i(TAG, "Updated Bridge handlers with new Activity", null)
    }

    /**
     * JavaScript Bridge call handler - entry point from JavaScript
     */
    @JavascriptInterface
    fun invokeNative(jsMessage: String) {
        Logger2.i(TAG, "invokeNative: $jsMessage", null)
        val msgJson = JSONObject(jsMessage)
        val apiName = msgJson.optString("apiName")
        val callbackId = msgJson.optString("callbackID")
        val params = msgJson.optJSONObject("data")
        val callback = createCallback(callbackId)

        if (apiName.isNotBlank()) {
            // Handle with registered handler
            val handler = handlers[apiName]
            if (handler != null) {
                if (callbackId.isNotEmpty()) {
                    // Store callback using callbackId
                    callbacks[callbackId] = callback
                }
                handler.handle(callbackId, params, callback, this)
            } else {
                handleError(callbackId, "Handler not found for apiName: $apiName")
            }
        } else {
            handleError(callbackId, "apiName is missing")
        }
    }

    /**
     * Post a message from native to JavaScript
     */
    override fun postMessage(apiName: String, data: JSONObject) {
        val json = JSONObject().apply {
            put("apiName", apiName)
            put("data", data)
            put("callbackID", "")
        }
        webViewRef.get()?.let { view ->
            view.post {
                val jsonString = json.toString()
                val script = """
                        javascript:window.mirozoBridge.postMessage('${
                    jsonString.replace("\\", "\\\\").replace("'", "\\'")
                }')
                    """.trimIndent()

                logError("postMessage: ", script, TAG, null)
                view.evaluateJavascript(script, null)
            }
        }
    }

    /**
     * Create a Callback that invokes the appropriate WebView JavaScript callback
     */
    private fun createCallback(callbackId: String): Callback {
        return object : Callback {
            override fun onSuccess(data: JSONObject, extra: JSONObject?) {
                invokeCallback(callbackId, data, CALLBACK_TYPE_SUCCESS, extra)
            }

            override fun onFailure(data: JSONObject, extra: JSONObject?) {
                invokeCallback(callbackId, data, CALLBACK_TYPE_FAILURE, extra)
            }

            override fun onCancel(data: JSONObject, extra: JSONObject?) {
                invokeCallback(callbackId, data, CALLBACK_TYPE_CANCEL, extra)
            }
        }
    }

    /**
     * Invoke a callback with the specified type and data
     */
    private fun invokeCallback(
        callbackId: String,
        data: JSONObject,
        callbackType: String,
        extra: JSONObject?
    ) {
        // Use webViewRef to safely access WebView - returns null if WebView has been garbage collected
        val view = webViewRef.get() ?: return

        // Build the callback payload with callback ID and data
        val params = JSONObject().apply {
            put("callbackID", callbackId)
            put("data", data)
            put("callbackType", callbackType)
            if (extra != null) {
                put("extra", extra)
            }
        }
        view.post {
            val script = "javascript:window.mirozoBridge.nativeCallback($params)"
            logError("invokeCallback: ", script, TAG, null)
            view.evaluateJavascript(script, null)
        }

        // Remove callback after use
        callbacks.remove(callbackId)
    }

    /**
     * Handle error case - invokes the callback with error
     */
    private fun handleError(callbackId: String?, errorMessage: String) {
        Logger2.e(TAG, "callbackId: $callbackId, handleError: $errorMessage", null)
        if (!callbackId.isNullOrEmpty()) {
            val error = JSONObject().apply {
                put("error", errorMessage)
            }
            // Report the error to the JavaScript callback
            invokeCallback(callbackId, error, CALLBACK_TYPE_FAILURE, null)
        }
    }
}
