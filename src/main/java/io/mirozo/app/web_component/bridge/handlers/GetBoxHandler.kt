/*
 * Answers the web side's question of whether the pandora_box feature is enabled, by reading that
 * setting through the asynchronous getGlobalSetting call. handle builds a callback object: onValue
 * turns the raw value into a flag with parseEnable, while onError and an exception thrown by the
 * call itself both answer enable=true. A shared AtomicBoolean lets only the first of these three
 * paths call callback.onSuccess; later ones are logged and dropped. The reply is always a success
 * carrying a single enable field.
 */
package io.mirozo.app.web_component.bridge.handlers

import com.bytedance.axon.axon_android.GlobalSettingCallback
import com.bytedance.axon.axon_android.getGlobalSetting
import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject

class GetBoxHandler : IBridgeHandler {

    override fun handle(
        callbackID: String?,
        params: JSONObject?,
        callback: Callback,
        messagePoster: MessagePoster?
    ) {
        Logger2.info(TAG, "Handling $API_NAME", null)

        // Ensures the web side gets exactly one answer
        val responded = AtomicBoolean(false)
        val ffiCallback = object : GlobalSettingCallback {
            override fun onValue(value: String) {
                // compareAndSet flips false to true only for the first caller, so a repeated
                // onValue, or an onValue after onError, returns without answering.
                if (!responded.compareAndSet(false, true)) {
                    Logger2.warn(TAG, "onValue invoked after callback already responded, ignored", null)
                    return
                }
                val enable = parseEnable(value)
                Logger2.info(TAG, "pandora_box raw=\"$value\" -> enable=$enable", null)
                val response = JSONObject().apply {
                    put(ENABLE_FIELD, enable)
                }
                callback.onSuccess(response)
            }

            override fun onError(error: String) {
                if (!responded.compareAndSet(false, true)) {
                    Logger2.warn(TAG, "onError invoked after callback already responded, ignored", null)
                    return
                }
                Logger2.error(TAG, "getGlobalSetting failed, default enable=true: $error", null)
                val response = JSONObject().apply {
                    put(ENABLE_FIELD, true)
                }
                callback.onSuccess(response)
            }
        }

        try {
            getGlobalSetting(SETTING_KEY, ffiCallback)
        } catch (e: Throwable) {
            // The flag is checked here as well because the native call may already have invoked a
            // callback before it threw.
            if (responded.compareAndSet(false, true)) {
                Logger2.error(TAG, "getGlobalSetting threw, default enable=true", e)
                val response = JSONObject().apply {
                    put(ENABLE_FIELD, true)
                }
                callback.onSuccess(response)
            }
        }
    }

    /**
     * pandora_box value field semantics:
     * - result == "9": feature off (enable = false)
     * - empty JSON: enable = true (default on)
     *
     * Malformed values are not fatal: logged via [Logger] and fall back to enabled.
     */
    internal fun parseEnable(value: String): Boolean {
        // An empty value means no setting content was delivered, so the feature defaults to on.
        if (value.isEmpty()) return true
        return try {
            val json = JSONObject(value)
            // Any other result, or no result field at all, keeps the feature on; for example
            // {"result":"1"} gives true. Text that is not a JSON object, such as an array, throws
            // JSONException and falls to the catch.
            json.optString(RESULT_FIELD) != OFF_FLAG
        } catch (e: JSONException) {
            Logger2.error(TAG, "decode pandora_box value failed: $value", e)
            true
        }
    }

    companion object {
        private const val TAG = "GetBoxHandler"
        const val API_NAME = "universal.app.get_box"

        private const val SETTING_KEY = "pandora_box"
        private const val RESULT_FIELD = "result"
        private const val OFF_FLAG = "9"

        private const val ENABLE_FIELD = "enable"
    }
}
