/*
 * Replies to the web side with the build's distribution channel, read from AppBuildConstants on
 * each call and returned as a success of the form {"channel": value}. No request parameters are
 * read.
 */
package io.mirozo.app.web_component.bridge.handlers

import buildinfo.AppBuildConstants
import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster
import logging.Logger2
import org.json.JSONObject

class GetDistributionChannelHandler : IBridgeHandler {
    override fun handle(callbackID: String?, params: JSONObject?, callback: Callback, messagePoster: MessagePoster?) {
        Logger2.info(TAG, "Handling get_distribution_channel", null)
        
        // The value is fetched fresh per request rather than cached in the handler.
        val channel = AppBuildConstants.channel
        val response = JSONObject().apply {
            put("channel", channel)
        }
        
        Logger2.info(TAG, "Posting event $EVENT_NAME with channel: $channel", null)
        
        callback.onSuccess(response)
    }
    
    companion object {
        private const val TAG = "GetDistributionChannelHandler"
        const val API_NAME = "universal.app.get_distribution_channel"
        private const val EVENT_NAME = "universal.app.distribution_channel"
    }
}
