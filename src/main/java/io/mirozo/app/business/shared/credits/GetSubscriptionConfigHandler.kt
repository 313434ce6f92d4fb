package io.mirozo.app.business.shared.credits

import io.mirozo.app.appdebugger.logErrorWithFlag
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster

import logging.Logger2

import org.json.JSONException
import org.json.JSONObject

/**
 * JSBridge handler for getting subscription configuration
 *
 * This handler responds to JavaScript calls with app settings from credits_and_referral_config.
 * It allows the web page to check whether specific features should be shown.
 *
 * Response format:
 * ```json
 * {
 *   "enable_subscription_entry": true
 * }
 * ```
 */
class GetSubscriptionConfigHandler : IBridgeHandler {

    /**
     * API_NAME is the key CreditsWebActivity registers this handler under, so it must match the
     * name the page calls.
     */
    companion object {
        private const val TAG = "GetSubscriptionConfigHandler"

        /**
         * API method name for JavaScript calls
         */
        const val API_NAME = "subscription.get_config"
    }

    /**
     * Handle the API call from JavaScript
     *
     * Reads credits_and_referral_config from AppSettingsCache and returns it.
     *
     * @param callbackID Unique ID for this call
     * @param params Optional parameters (not used)
     * @param callback Callback to return result
     * @param messagePoster Not used
     */
    @Throws(JSONException::class)
    override fun handle(
        callbackID: String?,
        params: JSONObject?,
        callback: Callback,
        messagePoster: MessagePoster?
    ) {
        Logger2.log(TAG, "Handling $API_NAME", null)

        // Get config from AppSettingsCache
        val config = AppSettingsCache.getSetting(
            CreditsAndReferralConfig::class.java,
            "credits_and_referral_config"
        )

        // Create response JSON with the config value
        val response = JSONObject().apply {
            // Only this one flag is sent to the page. No other field of the config is exposed.
            put("enable_subscription_entry", config.enableSubscriptionEntry)
        }

        logErrorWithFlag("Returning config: enable_subscription_entry=", config.enableSubscriptionEntry, TAG, null)
        // callbackID and params are not read. Each call returns whatever value is cached when it
        // is handled.
        callback.onSuccess(response)
    }
}
