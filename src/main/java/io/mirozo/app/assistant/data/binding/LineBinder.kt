package io.mirozo.app.assistant.data.binding

import io.mirozo.app.appdebugger.logWarn
import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.ProfileRepository
import logging.Logger2
import java.net.URLEncoder

private const val TAG = "LineBinder"

// LINE OA bot ID
private const val LINE_BOT_ID = "@examplebot"
// Same bot ID without the leading '@'
private const val LINE_BOT_ID_WITHOUT_AT = "examplebot"

class LineBinder(
    private val gatewayRepository: AnyclawGatewayRepository,
    private val profileRepository: ProfileRepository,
) : ChannelBinder {

    override val channelType = "line"

    override suspend fun startBinding(clawToken: String, accessToken: String): BindingStartResult {
        // LINE doesn't use a clawToken for the pre-filled message.
        // Construct the LINE OA deep link with pre-filled text: /connect <accessToken>
        val encodedBotId = URLEncoder.encode(LINE_BOT_ID, "UTF-8")
        // Spaces are encoded as %20 instead of '+'
        val prefillText = URLEncoder.encode("/connect $accessToken", "UTF-8")
            .replace("+", "%20")
        // URLEncoder turns '@' into %40. The pre-filled text is the entire query, with no
        // key=value pair. For example, token "abc" gives
        // ".../oaMessage/%40examplebot/?%2Fconnect%20abc".
        val url = "https://line.me/R/oaMessage/$encodedBotId/?$prefillText"
        return BindingStartResult.OpenUrl(url)
    }

    /**
     * clawToken is unused. This returns true only once a "line" channel reports connected. A fetch
     * failure is logged and read as not yet connected.
     */
    override suspend fun pollCompletion(clawToken: String): Boolean =
        profileRepository.fetchChannels().fold(
            onSuccess = { channels ->
                val connected = channels.any { it.channelType == "line" && it.isConnected }
                if (connected) {
                    Logger2.info(TAG, "pollCompletion: LINE channel connected", null)
                }
                connected
            },
            onFailure = {
                logWarn("pollCompletion failed: ", it.message, TAG, null)
                false
            },
        )

    override fun reset() {
        // LINE binding has no mutable state to reset.
    }
}
