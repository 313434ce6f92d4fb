package io.mirozo.app.assistant.data.binding

import io.mirozo.app.appdebugger.logWarn
import io.mirozo.app.assistant.data.AnyclawGatewayRepository
import io.mirozo.app.assistant.data.ProfileRepository
import logging.Logger2

private const val TAG = "TelegramBinder"
private const val TELEGRAM_BOT_USERNAME = "ExampleHelperBot"

class TelegramBinder(
    private val gatewayRepository: AnyclawGatewayRepository,
    private val profileRepository: ProfileRepository,
) : ChannelBinder {

    override val channelType = "telegram"

    override suspend fun startBinding(clawToken: String, accessToken: String): BindingStartResult {
        Logger2.info(TAG, "startBinding: constructing telegram deep link", null)

        // The accessToken is passed in the bot's start parameter.
        val deepLink = "tg://resolve?domain=$TELEGRAM_BOT_USERNAME&start=connect_$accessToken"
        // The token goes in without URL encoding; accessToken "abc" gives start=connect_abc in
        // both links.
        val fallbackBrowserLink = "https://t.me/$TELEGRAM_BOT_USERNAME?start=connect_$accessToken"

        // The token is masked in the log output.
        val maskedDeepLink = "tg://resolve?domain=$TELEGRAM_BOT_USERNAME&start=connect_****"
        // Masked copies keep the access token out of the logs.
        val maskedFallbackLink = "https://t.me/$TELEGRAM_BOT_USERNAME?start=connect_****"
        Logger2.info(TAG, "startBinding: deepLink=$maskedDeepLink, fallback=$maskedFallbackLink", null)

        // Open the deep link first, with the browser link as fallback.
        return BindingStartResult.OpenUrl(deepLink, fallbackBrowserLink)
    }

    /**
     * The clawToken argument is not used here.
     */
    override suspend fun pollCompletion(clawToken: String): Boolean =
        profileRepository.fetchChannels().fold(
            onSuccess = { channels ->
                val connected = channels.any { it.channelType == "telegram" && it.isConnected }
                if (connected) {
                    Logger2.info(TAG, "pollCompletion: telegram channel connected", null)
                }
                connected
            },
            onFailure = {
                logWarn("pollCompletion failed: ", it.message, TAG, null)
                false
            },
        )

    override fun reset() {
        // Telegram binding has no mutable state to reset.
    }
}
