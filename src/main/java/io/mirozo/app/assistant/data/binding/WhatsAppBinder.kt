/*
 * Binds the WhatsApp channel without any network call at start: the UI is told to show the web
 * binding sheet, and completion is detected by polling the profile's channel list. No state is
 * kept between calls.
 */
package io.mirozo.app.assistant.data.binding

import io.mirozo.app.appdebugger.logWarn
import io.mirozo.app.assistant.data.ProfileRepository
import logging.Logger2

private const val TAG = "WhatsAppBinder"

class WhatsAppBinder(private val profileRepository: ProfileRepository) : ChannelBinder {
    override val channelType = "whatsapp"

    override suspend fun startBinding(clawToken: String, accessToken: String): BindingStartResult {
        Logger2.info(TAG, "startBinding: showing web binding sheet", null)
        return BindingStartResult.ShowWhatsAppWebBindingSheet
    }

    /**
     * Returns true only once fetchChannels lists a connected channel of type whatsapp; a fetch
     * failure is logged and counts as not connected instead of throwing.
     */
    override suspend fun pollCompletion(clawToken: String): Boolean {
        val channelsResult = profileRepository.fetchChannels()
        val whatsappConnected = channelsResult.fold(
            onSuccess = { channels ->
                channels.any { it.channelType == "whatsapp" && it.isConnected }
            },
            onFailure = { e ->
                logWarn("pollCompletion failed: ", e.message, TAG, null)
                false
            },
        )
        if (whatsappConnected) {
            Logger2.info(TAG, "pollCompletion: whatsapp channel connected", null)
        }
        return whatsappConnected
    }

    /**
     * Nothing to clear, since the binder holds no per-binding state.
     */
    override fun reset() {}
}
