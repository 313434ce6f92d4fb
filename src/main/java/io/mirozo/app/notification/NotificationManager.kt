/*
 * Handles taps on push notifications. Each tap is first logged as a click event carrying the jump
 * URL plus the message_id and scene read from the extra JSON. A non-blank URL is then URL-decoded,
 * converted from an app link to a deep link and handed to DeepLinkManager. Parsing and navigation
 * failures are logged, not thrown.
 */
package io.mirozo.app.notification

import android.content.Context
import android.net.Uri
import app.lifecycle.AppContext
import com.bytedance.apm6.hub.HubUtils
import io.mirozo.app.applogapi.MiroZoAppLog
import io.mirozo.app.deeplink.DeepLinkManager
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger2
import org.json.JSONObject

@Singleton
class NotificationManager @Inject constructor(
    private val deepLinkManager: DeepLinkManager
) {
    companion object {
        private const val TAG = "NotificationManager"

        // Event names
        private const val EVENT_NOTIFICATION_CLICK = "axon_mobile_notification_click"
    }

    /**
     * Returns (messageId, scene); a null, blank or non-JSON extra gives ("", ""), and a missing
     * key gives an empty string, e.g. {"scene":"x"} yields ("", "x").
     */
    private fun parseExtra(extra: String?): Pair<String, String> {
        if (extra.isNullOrBlank()) {
            return Pair("", "")
        }
        try {
            val json = JSONObject(extra)
            val messageId = json.optString("message_id", "")
            val scene = json.optString("scene", "")
            return Pair(messageId, scene)
        } catch (e: Exception) {
            Logger2.error(TAG, "Error parsing extra: $extra", throwable = e)
            return Pair("", "")
        }
    }

    fun handlePushClick(openUrl: String?, extra: String?) {
        Logger2.debug(TAG, "handlePushClick: openUrl=$openUrl, extra=$extra")
        // 点击事件埋点
        val (messageId, scene) = parseExtra(extra)
        // The event is sent before the URL check, so taps without a URL are still counted, with
        // jump_url as an empty string.
        MiroZoAppLog.onEvent(
            EVENT_NOTIFICATION_CLICK, mapOf(
                "jump_url" to (openUrl ?: ""),
                "message_id" to messageId,
                "scene" to scene
            )
        )

        // 执行跳转逻辑
        if (openUrl.isNullOrBlank()) {
            Logger2.info(TAG, "openUrl is null or blank, ignore")
            return
        }
        try {
            val encodedUrl = openUrl
            // Percent escapes become characters, e.g. %3A%2F%2F becomes ://, and + becomes a
            // space; a malformed escape throws and lands in the catch below.
            val decodedUrl = java.net.URLDecoder.decode(encodedUrl, "UTF-8")
            Logger2.debug(TAG, "decoded url: $decodedUrl")
            val deepUrl = HubUtils.convertAppLinkToDeepLink(decodedUrl)
            val deepUri = deepUrl?.let { Uri.parse(it) }
            // A null conversion result is logged as an invalid link, and nothing is opened.
            if (deepUri != null) {
                deepLinkManager.startActivityWithDeepLink(AppContext.getAppContext(), deepUri.toString())
            } else {
                Logger2.error(TAG, "not a valid applink")
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "Error handling push click", e)
        }
    }
}
