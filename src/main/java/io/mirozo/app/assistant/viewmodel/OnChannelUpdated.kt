/*
 * Treats a channel update as binding success only when it matches the channel being bound,
 * cancelling binding first.
 */
package io.mirozo.app.assistant.viewmodel

internal suspend fun ChannelBindingManager.onChannelUpdated(channelType: String, clawToken: String) {
    val current = activeChannel.value
    if (current == channelType) {
        cancelBinding()
        callback.onBindingSuccess(channelType, clawToken)
    }
}
