/*
 * Acts as a callback taking a string and a list of channels; the string is ignored. When a
 * connected channel of the configured type is present, it launches onChannelUpdated on the binding
 * manager's scope with the claw token captured at construction.
 */
package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.data.ProfileChannel
import kotlinx.coroutines.launch
import logging.Logger2

internal class ChannelUpdateHandler(
    private val channelType: String,
    private val bindingManager: ChannelBindingManager,
    private val clawToken: String,
) : (String, List<ProfileChannel>) -> Unit {
    override fun invoke(p1: String, channels: List<ProfileChannel>) {
        // An empty list launches nothing, and several matching channels still launch only once.
        val found = channels.any { it.channelType == channelType && it.isConnected }
        if (found) {
            Logger2.debug("ChannelBindingManager", "push: channel_update detected $channelType connected", null)
            bindingManager.scope.launch { bindingManager.onChannelUpdated(channelType, clawToken) }
        }
    }
}
